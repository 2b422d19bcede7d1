/*
 * The runnable makes the chosen track list the playback queue through AppConfig.saveQueue, with a
 * PlayTrackTask as the callback. It then tells the user and closes the sheet. The constructor used
 * fixes which list is played. The first constructor reads the list from a shared Ref holder when
 * run() executes, so a list stored there after construction is the one played. The second
 * constructor plays the List it was given directly.
 */
package app.tracks.actions;

import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import models.Playlist;
import app.playback.AppConfig;
import kotlin.jvm.internal.Ref;
import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * Starts playback of a playlist, shows a "played" toast and closes the bottom sheet. The toast and
 * dismissal happen right after saveQueue returns.
 */
public final class PlaylistPlayRunnable implements Runnable {
    // 0 plays the tracks held in selectedTracks, any other value plays trackList
    public final int kind;
    /**
     * Supplies the activity and resources used for saving the queue and for the toast text.
     */
    public final PlaylistsAdapter target;
    public final Playlist playlist;
    public final BottomSheetDialog dialog;
    /**
     * Kotlin's mutable holder; its element is read only inside run(), not at construction.
     */
    public final Ref.ObjectRef selectedTracks;
    public final List trackList;

    @Override
    public final void run() {
        // Both branches do the same three steps and differ only in where the track list comes
        // from.
        switch (this.kind) {
            case 0:
                AppConfig.saveQueue(this.target.activity, (List) this.selectedTracks.element, new app.playback.PlayTrackTask(this.target.activity, (List) this.selectedTracks.element));
                // The toast text is the playlist title, a space, then the "played" string
                // resource.
                Toast.makeText(this.target.activity, this.playlist.title + " " + this.target.resources.getString(R.string.codding_Played), Toast.LENGTH_SHORT).show();
                this.dialog.dismiss();
                return;
            default:
                AppConfig.saveQueue(this.target.activity, this.trackList, new app.playback.PlayTrackTask(this.target.activity, this.trackList));
                Toast.makeText(this.target.activity, this.playlist.title + " " + this.target.resources.getString(R.string.codding_Played), Toast.LENGTH_SHORT).show();
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * The two constructors take the same five arguments in a different order. Passing the Ref
     * second selects kind 0.
     */
    public PlaylistPlayRunnable(PlaylistsAdapter target, Ref.ObjectRef selectedTracks, Playlist playlist, BottomSheetDialog dialog, List trackList) {
        this.target = target;
        this.selectedTracks = selectedTracks;
        this.playlist = playlist;
        this.dialog = dialog;
        this.trackList = trackList;
        this.kind = 0;
    }

    /**
     * Passing the plain List second selects kind 1, which plays trackList and ignores
     * selectedTracks.
     */
    public PlaylistPlayRunnable(PlaylistsAdapter target, List trackList, Playlist playlist, BottomSheetDialog dialog, Ref.ObjectRef selectedTracks) {
        this.target = target;
        this.trackList = trackList;
        this.playlist = playlist;
        this.dialog = dialog;
        this.selectedTracks = selectedTracks;
        this.kind = 1;
    }
}
