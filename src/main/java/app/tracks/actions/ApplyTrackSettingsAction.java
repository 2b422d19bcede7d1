package app.tracks.actions;

import android.view.View;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;

import adapters.BaseFolderAdapter;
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
public final class ApplyTrackSettingsAction extends Lambda implements Function0 {
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public final MyRecyclerView recyclerView;

    public final SearchResultsAdapter owner;

    public final Track track;

    public final View view;

    public ApplyTrackSettingsAction(SearchResultsAdapter searchresultsadapter, View view, MyRecyclerView myrecyclerview, Track track, com.google.android.material.bottomsheet.BottomSheetDialog bottomsheetdialog) {
        super(0);
        owner = searchresultsadapter;
        this.view = view;
        recyclerView = myrecyclerview;
        this.track = track;
        dialog = bottomsheetdialog;
    }

    @Override
    public final Object invoke() {
        // The cast assumes getAll returns an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList<Playlist> arraylist = (ArrayList) AppConfig.getPlaylistsDao(owner.activity).getAll();
        BaseFolderAdapter basefolderadapter;
        // One track-store count query per playlist, so the cost grows with the number of
        // playlists.
        for (Playlist playlist : arraylist) {
            basefolderadapter = owner;
            playlist.trackCount = AppConfig.getTracksDao(basefolderadapter.activity).countByPlaylist(playlist.id);
        }
        SearchResultsAdapter searchresultsadapter = owner;
        (searchresultsadapter.activity).runOnUiThread(new PlaylistRefreshTask(arraylist, view, searchresultsadapter, recyclerView, track, dialog));
        return Unit.INSTANCE;
    }
}
