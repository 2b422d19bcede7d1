/*
 * Prepares the playlists shown when a search result is to be added to a playlist. All DAO calls
 * happen in invoke on the calling thread. Only the final PlaylistRefreshTask runs on the UI
 * thread, and it gets the counted playlists with the view, recycler view, track and sheet. It
 * follows the same steps as LoadQueuePlaylistsTask, but passes the SearchResultsAdapter owner
 * directly, with no cast.
 */
package app.tracks.actions;

import android.view.View;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Playlist;
import models.Track;
import app.ui.actions.PlaylistRefreshTask;

/**
 * Recomputes every playlist's track count, then refreshes the playlist views on the UI thread.
 */
public final class LoadSearchPlaylistsAction extends Lambda implements Function0 {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public final MyRecyclerView recyclerView;

    public final SearchResultsAdapter owner;

    public final Track track;

    public final View view;

    public LoadSearchPlaylistsAction(SearchResultsAdapter owner, View view, MyRecyclerView recyclerView, Track track, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        super(0);
        this.owner = owner;
        this.view = view;
        this.recyclerView = recyclerView;
        this.track = track;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // The cast assumes getAll returns an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList<Playlist> playlists = (ArrayList) AppConfig.getPlaylistsDao(owner.activity).getAll();
        // One track-store count query per playlist, so the cost grows with the number of
        // playlists.
        for (Playlist playlist : playlists) {
            playlist.trackCount = AppConfig.getPlaylistItemDao(owner.activity).countByPlaylist(playlist.id);
        }
        // This is posted even when there are no playlists, so the sheet is then refreshed with an
        // empty list.
        owner.activity.runOnUiThread(new PlaylistRefreshTask(playlists, view, owner, recyclerView, track, dialog));
        return Unit.INSTANCE;
    }
}
