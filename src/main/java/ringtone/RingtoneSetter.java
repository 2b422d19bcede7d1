/*
 * Points the system ringtone at a track's MediaStore entry and confirms with a short toast naming
 * the track.
 */
package ringtone;

import android.app.Activity;
import android.content.ContentUris;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;

/** Makes a track the phone's ringtone; the caller has checked the write-settings grant. */
public final class RingtoneSetter {
    public final Activity activity;

    public RingtoneSetter(Activity activity) {
        this.activity = activity;
    }

    public final void setRingtone(Track track) {
        // The Uri is built from the MediaStore id, not the file path, so only a track known to the
        // external audio store can be set.
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, track.getMediaStoreId());
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri);
        // ringtone_set is a format string filled in with the track title.
        Toast.makeText(activity, activity.getString(R.string.ringtone_set, track.getTitle()), Toast.LENGTH_SHORT).show();
    }
}
