/*
 * Loads the playlists for an add-to-playlist dialog opened from the albums tab. It counts each
 * playlist's items, sorts by the configured playlist order, then posts PlaylistsUpdater with the
 * list, the views, the tracks and the dialog. The queries and the sort run on the calling thread,
 * and only PlaylistsUpdater touches the views.
 */
package app.tracks.actions;

import android.view.View;
import models.Playlist;
import models.Track;
import app.playback.AppConfig;
import app.ui.actions.PlaylistsUpdater;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.simplemobiletools.commons.views.MyRecyclerView;
import java.util.ArrayList;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Runs from BackgroundExecutor. It loads every playlist with its track count, sorts them, then
 * hands the result to PlaylistsUpdater on the UI thread to fill the dialog.
 */
public final class LoadAlbumsTabPlaylistsTask extends Lambda implements Function0 {
    public final AlbumsAdapter adapter;
    public final View emptyView;
    public final MyRecyclerView recycler;
    public final FastScroller fastScroller;
    /**
     * Tracks carried through to PlaylistsUpdater. This class never reads them.
     */
    public final ArrayList<Track> tracks;
    public final BottomSheetDialog dialog;

    public LoadAlbumsTabPlaylistsTask(final AlbumsAdapter adapter, final View emptyView, final MyRecyclerView recycler,
                          final FastScroller fastScroller, final ArrayList<Track> tracks,
                          final BottomSheetDialog dialog) {
        super(0);
        this.adapter = adapter;
        this.emptyView = emptyView;
        this.recycler = recycler;
        this.fastScroller = fastScroller;
        this.tracks = tracks;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        // The cast expects getAll to return an ArrayList. Any other List type throws
        // ClassCastException here.
        ArrayList<Playlist> playlists = (ArrayList<Playlist>) AppConfig.getPlaylistsDao(this.adapter.activity).getAll();
        for (final Playlist playlist : playlists) {
            // One count query per playlist. Each trackCount is set before the list is sorted or
            // handed to the UI.
            playlist.trackCount = AppConfig.getPlaylistItemDao(this.adapter.activity).countByPlaylist(playlist.id);
        }
        // sorting is static and shared by every Playlist. It is set here before the UI update
        // is posted.
        Playlist.sorting = AppConfig.getConfig(this.adapter.activity).getPlaylistSorting();
        // CollectionsKt.sort orders by Playlist's natural ordering and is stable, so playlists
        // that compare equal keep their DAO order.
        CollectionsKt.sort(playlists);
        this.adapter.activity.runOnUiThread(new PlaylistsUpdater(playlists, emptyView, this.adapter, recycler, fastScroller, tracks, dialog));
        return Unit.INSTANCE;
    }
}
