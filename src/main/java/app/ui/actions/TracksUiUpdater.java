/*
 * Runnable that refreshes the tracks screen's views in one of two ways, chosen by the mode given
 * at construction. Mode 0 pushes a new track list into the list adapter, updates the song count
 * and toggles the empty placeholders. Any other mode turns the header into the favourites header:
 * title, song count and header image. Both paths reach their views through findViewCached on the
 * captured activity.
 */
package app.ui.actions;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.simplemobiletools.commons.extensions.ViewKt;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;

import app.tracks.actions.TracksAdapter;
import kotlin.jvm.internal.Intrinsics;
import models.Track;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;

public final class TracksUiUpdater implements Runnable {
    public final TracksActivity activity;
    public final ArrayList tracks;
    /**
     * 0 selects the list refresh; every other value falls to the default branch.
     */
    public final int mode;

    public TracksUiUpdater(TracksActivity activity, ArrayList tracks, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.tracks = tracks;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TracksActivity tracksActivity = this.activity;
                {
                    // The raw list is cast without a check; here it is only counted, tested for
                    // emptiness and handed to the adapter.
                    ArrayList<Track> newTracks = (ArrayList<Track>) this.tracks;
                    Intrinsics.checkNotNullParameter(tracksActivity, "this$0");
                    Intrinsics.checkNotNullParameter(newTracks, "$newTracks");
                    Object adapter = ((MyRecyclerView) tracksActivity.findViewCached(R.id.tracks_list)).getAdapter();
                    TracksAdapter tracksAdapter = null;
                    // If the recycler view has no adapter or one of another type, the list is left
                    // as it is, but the count text and placeholders below are still updated.
                    if (adapter instanceof TracksAdapter)
                        tracksAdapter = (TracksAdapter) adapter;
                    if (tracksAdapter != null)
                        TracksAdapter.updateItems(tracksAdapter, newTracks, null, false, 6);
                    ((MyTextView) tracksActivity.findViewCached(R.id.album_meta)).setText(tracksActivity.getResources().getQuantityString(R.plurals.songs_plural, newTracks.size(), Integer.valueOf(newTracks.size())));
                    // Both placeholders follow the same rule: visible for an empty list, hidden
                    // otherwise; with 0 tracks the count above uses the plural form for 0 with the
                    // number 0.
                    MyTextView placeholder = (MyTextView) tracksActivity.findViewCached(R.id.tracks_placeholder);
                    Intrinsics.checkNotNullExpressionValue(placeholder, "tracks_placeholder");
                    ViewKt.beVisibleIf(placeholder, newTracks.isEmpty());
                    MyTextView placeholder2 = (MyTextView) tracksActivity.findViewCached(R.id.tracks_placeholder_2);
                    Intrinsics.checkNotNullExpressionValue(placeholder2, "tracks_placeholder_2");
                    ViewKt.beVisibleIf(placeholder2, newTracks.isEmpty());
                    break;
                }
            // Any mode other than 0, for example 1, lands here.
            default:
                TracksActivity tracksActivity2 = this.activity;
                {
                    ArrayList<Track> tracks = (ArrayList<Track>) this.tracks;
                    Intrinsics.checkNotNullParameter(tracksActivity2, "this$0");
                    Intrinsics.checkNotNullParameter(tracks, "$tracks");
                    ((MyTextView) tracksActivity2.findViewCached(R.id.album_title)).setText(tracksActivity2.getResources().getString(R.string.favourites));
                    ((MyTextView) tracksActivity2.findViewCached(R.id.album_meta)).setText(tracksActivity2.getResources().getQuantityString(R.plurals.songs_plural, tracks.size(), Integer.valueOf(tracks.size())));
                    // The header image is loaded with the fixed key Favorites and the
                    // tracks_holder layout whatever the list holds; the list itself only feeds the
                    // count.
                    ImageView imageView = (ImageView) tracksActivity2.findViewCached(R.id.album_image);
                    Intrinsics.checkNotNullExpressionValue(imageView, "album_image");
                    RelativeLayout relativeLayout = (RelativeLayout) tracksActivity2.findViewCached(R.id.tracks_holder);
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "tracks_holder");
                    TracksActivity.loadHeaderImage(tracksActivity2, imageView, "Favorites", relativeLayout);
                    break;
                }
        }
    }
}
