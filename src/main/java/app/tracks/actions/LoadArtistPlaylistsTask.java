/*
 * Loads playlists for the artist screen's dialog. It queries all playlists, fills in each
 * trackCount, orders them by the configured playlist sorting and posts PlaylistsUpdater with the
 * list, the views, the tracks and the sheet. All database work and the sort happen on the calling
 * thread, so the list is complete before the UI step sees it.
 */
package app.tracks.actions;

import android.view.View;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;

import models.Playlist;
import models.Track;
import app.playback.AppConfig;
import app.ui.actions.PlaylistsUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

/**
 * Loads playlists with their track counts, then hands them to a runnable on the UI thread for
 * display.
 */
public final class LoadArtistPlaylistsTask extends Lambda implements Function0 {
    /**
     * owner.activity is the context for every DAO and config lookup and the target of
     * runOnUiThread.
     */
    public final ArtistsAdapter owner;
    public final View view;
    public final MyRecyclerView recyclerView;
    public final FastScroller fastScroller;
    public final ArrayList<Track> tracks;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public LoadArtistPlaylistsTask(ArtistsAdapter adapter, View view, MyRecyclerView recyclerView, FastScroller fastScroller, ArrayList<Track> tracks, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        super(0);
        this.owner = adapter;
        this.view = view;
        this.recyclerView = recyclerView;
        this.fastScroller = fastScroller;
        this.tracks = tracks;
        this.sheet = sheet;
    }

    @Override
    public Object invoke() {
        // Requires getAll to return an ArrayList, since the result is cast to one.
        ArrayList<Playlist> playlists = (ArrayList<Playlist>) AppConfig.getPlaylistsDao(this.owner.activity).getAll();
        for (Playlist playlist : playlists) {
            // Each playlist's track count is filled in before the list is sorted and passed on.
            playlist.trackCount = AppConfig.getPlaylistItemDao(this.owner.activity).countByPlaylist(playlist.id);
        }
        // The shared playlist sorting is read from config before the list is ordered, so the
        // current setting applies.
        Playlist.sorting = AppConfig.getConfig(this.owner.activity).getPlaylistSorting();
        // Stable sort, so playlists that compare equal under the current sorting stay in the order
        // getAll returned them.
        kotlin.collections.CollectionsKt.sort(playlists);
        // Views may only be touched on the UI thread, so the loaded list and the views are posted
        // there.
        this.owner.activity.runOnUiThread(new PlaylistsUpdater(playlists, this.view, this.owner, this.recyclerView, this.fastScroller, this.tracks, this.sheet));
        return Unit.INSTANCE;
    }
}
