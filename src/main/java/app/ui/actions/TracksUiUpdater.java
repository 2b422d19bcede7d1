package app.ui.actions;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;

import app.tracks.actions.TracksAdapter;
import models.Track;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;

/**
 * Posted to the UI thread to update TracksActivity views. Mode 0 refreshes the list, the song
 * count and the placeholders. Any other mode sets the favourites header.
 */
public final class TracksUiUpdater implements Runnable {
    public final TracksActivity activity;
    public final ArrayList tracks;
    public final int mode;

    public TracksUiUpdater(TracksActivity activity, ArrayList tracks, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.tracks = tracks;
    }

    @Override
    public final void run() {
        // Every mode other than 0 takes the default branch.
        switch (mode) {
            case 0:
                TracksActivity tracksActivity = this.activity;
                {
                    ArrayList<Track> newTracks = (ArrayList<Track>) this.tracks;
                    t1.a_2.h(tracksActivity, "this$0");
                    t1.a_2.h(newTracks, "$newTracks");
                    Object adapter = ((MyRecyclerView) tracksActivity.findViewCached(R.id.tracks_list)).getAdapter();
                    TracksAdapter tracksAdapter = null;
                    // Items are updated only when the adapter is a TracksAdapter. The song count
                    // below is set in either case, and a list of 5 passes 5 as both the plural
                    // quantity and the format argument.
                    if (adapter instanceof TracksAdapter)
                        tracksAdapter = (TracksAdapter) adapter;
                    if (tracksAdapter != null)
                        TracksAdapter.updateItems(tracksAdapter, newTracks, null, false, 6);
                    ((MyTextView) tracksActivity.findViewCached(R.id.album_meta)).setText(tracksActivity.getResources().getQuantityString(R.plurals.songs_plural, newTracks.size(), Integer.valueOf(newTracks.size())));
                    MyTextView placeholder = (MyTextView) tracksActivity.findViewCached(R.id.tracks_placeholder);
                    t1.a_2.g(placeholder, "tracks_placeholder");
                    h9.h0_2.d(placeholder, newTracks.isEmpty());
                    MyTextView placeholder2 = (MyTextView) tracksActivity.findViewCached(R.id.tracks_placeholder_2);
                    t1.a_2.g(placeholder2, "tracks_placeholder_2");
                    h9.h0_2.d(placeholder2, newTracks.isEmpty());
                    break;
                }
            default:
                TracksActivity tracksActivity2 = this.activity;
                {
                    // This branch uses the list only for its size, in the count text.
                    ArrayList<Track> tracks = (ArrayList<Track>) this.tracks;
                    t1.a_2.h(tracksActivity2, "this$0");
                    t1.a_2.h(tracks, "$tracks");
                    ((MyTextView) tracksActivity2.findViewCached(R.id.album_title)).setText(tracksActivity2.getResources().getString(R.string.favourites));
                    ((MyTextView) tracksActivity2.findViewCached(R.id.album_meta)).setText(tracksActivity2.getResources().getQuantityString(R.plurals.songs_plural, tracks.size(), Integer.valueOf(tracks.size())));
                    ImageView imageView = (ImageView) tracksActivity2.findViewCached(R.id.album_image);
                    t1.a_2.g(imageView, "album_image");
                    RelativeLayout relativeLayout = (RelativeLayout) tracksActivity2.findViewCached(R.id.tracks_holder);
                    t1.a_2.g(relativeLayout, "tracks_holder");
                    // "Favorites" is a fixed, untranslated key, unlike the localized title set
                    // above.
                    TracksActivity.loadHeaderImage(tracksActivity2, imageView, "Favorites", relativeLayout);
                    break;
                }
        }
    }
}
