/*
 * Runs on BackgroundExecutor for the add-to-playlist sheet of AlbumsActivityClickListener, so the
 * database reads stay off the UI thread. It reads all playlists, stores a count in each playlist's
 * trackCount, and sorts them by the saved playlist sorting. Only then does it post
 * PlaylistsUpdater, which receives the sorted list with the sheet's views, the queue tracks and
 * the dialog. The UI handoff is the last step, so the updater never receives a partly counted or
 * unsorted list.
 */
package app.ui.actions;

import android.content.Context;
import android.view.View;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Playlist;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

/**
 * Loads every playlist, fills in its track count, applies the configured sorting, then hands the
 * list and views to PlaylistsUpdater on the UI thread.
 */
public final class LoadAlbumsPlaylistsTask extends Lambda implements Function0 {
    public final AlbumsActivity activity;
    public final BottomSheetDialog bottomSheet;
    public final FastScroller fastScroller;
    public final View header;
    public final MyRecyclerView recycler;
    public final ArrayList<Track> tracks;

    public LoadAlbumsPlaylistsTask(AlbumsActivity albumsActivity, View view, MyRecyclerView recyclerView, FastScroller fastScroller, ArrayList<Track> tracks, BottomSheetDialog bottomSheetDialog) {
        super(0);
        this.activity = albumsActivity;
        this.header = view;
        this.recycler = recyclerView;
        this.fastScroller = fastScroller;
        this.tracks = tracks;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override
    public Object invoke() {
        Context context = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        // The cast requires getAll to return an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<Playlist> playlists = (ArrayList<Playlist>) AppConfig.getPlaylistsDao(context).getAll();
        // Issues one count query per playlist, so the cost grows with the number of playlists.
        for (Playlist playlist : playlists) {
            Context playlistContext = this.activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(playlistContext, "applicationContext");
            // Each count is written into the Playlist object itself, so the values travel with the
            // list to PlaylistsUpdater. Example: three playlists cost one getAll plus three
            // countByPlaylist calls.
            playlist.trackCount = AppConfig.getPlaylistItemDao(playlistContext).countByPlaylist(playlist.id);
        }
        Context configContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(configContext, "applicationContext");
        // Playlist.sorting is static and shared by all callers. It is set before CollectionsKt.sort is
        // applied to the list.
        Playlist.sorting = AppConfig.getConfig(configContext).getPlaylistSorting();
        // Sorts the list in place by Playlist's natural ordering, which needs Playlist to be
        // Comparable.
        kotlin.collections.CollectionsKt.sort(playlists);
        AlbumsActivity albumsActivity = this.activity;
        // Passes on the same view, list and sheet objects it received, so PlaylistsUpdater fills
        // the sheet that the click opened.
        albumsActivity.runOnUiThread(new PlaylistsUpdater(playlists, this.header, this.activity, this.recycler, this.fastScroller, this.tracks, this.bottomSheet));
        return Unit.INSTANCE;
    }
}
