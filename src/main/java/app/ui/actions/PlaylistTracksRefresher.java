/*
 * Re-sorts the tracks screen's list by the stored playlist sort preference and hands the result
 * back to its adapter. It is invoked as a no-argument Kotlin function and returns Unit.
 */
package app.ui.actions;

import androidx.recyclerview.widget.RecyclerView;

import app.playback.AppConfig;
import app.tracks.actions.AlbumTracksAdapter;
import app.tracks.actions.TracksAdapter;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;
import kotlin.jvm.internal.Lambda;

public final class PlaylistTracksRefresher extends Lambda implements Function0 {
    public final TracksActivity activity;

    public PlaylistTracksRefresher(TracksActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Stays null unless the list's adapter is a TracksAdapter, and in that case the in-place
        // sort below is skipped.
        TracksAdapter adapter = null;

        MyRecyclerView rv = (MyRecyclerView) activity.findCachedViewById(R.id.tracks_list);
        RecyclerView.Adapter current = rv.getAdapter();
        // The album screen's list is sorted by the activity; with no adapter yet nothing is sorted.
        if (current instanceof TracksAdapter) {
            adapter = (TracksAdapter) current;
        }
        if (current instanceof AlbumTracksAdapter) {
            activity.sortAlbumTracks((AlbumTracksAdapter) current, AppConfig.getConfig(activity).prefs.getInt("playlist_tracks_sorting", 1));
        }
        if (adapter != null) {
            ArrayList tracks = adapter.tracks;
            // The preference defaults to 1 when it was never stored.
            int type = AppConfig.getConfig(activity).prefs.getInt("playlist_tracks_sorting", 1);
            // The mode is set before the list is sorted in place by its natural order.
            Track.setSorting(type);
            CollectionsKt.sort(tracks);
            // The list just sorted is the adapter's own, and it is handed back so the adapter
            // refreshes its rows.
            TracksAdapter.updateItems(adapter, tracks, null, true, 2);
        }
        return Unit.INSTANCE;
    }
}
