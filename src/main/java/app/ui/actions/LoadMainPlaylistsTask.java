/*
 * Builds the data for the main screen's playlists bottom sheet. It reads every playlist from the
 * playlists DAO, gives each one its track count from the playlist-item DAO, and sorts the list
 * with the configured playlist sorting. It then posts a PlaylistsUpdater to the UI thread. The
 * views, tracks and sheet passed to the constructor are not used here; they are only carried to
 * that updater.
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
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

/**
 * Loads all playlists with their track counts for the main screen, then builds the UI on the main
 * thread via PlaylistsUpdater.
 */
public final class LoadMainPlaylistsTask extends Lambda implements Function0 {
    /**
     * Supplies the application context for each DAO and config lookup, and the runOnUiThread call
     * that ends invoke.
     */
    public final MainActivity activity;
    public final BottomSheetDialog bottomSheet;
    public final FastScroller fastScroller;
    public final View header;
    public final MyRecyclerView recycler;
    public final ArrayList<Track> tracks;

    public LoadMainPlaylistsTask(MainActivity mainActivity, View view, MyRecyclerView recyclerView, FastScroller fastScroller, ArrayList<Track> tracks, BottomSheetDialog bottomSheetDialog) {
        super(0);
        this.activity = mainActivity;
        this.header = view;
        this.recycler = recyclerView;
        this.fastScroller = fastScroller;
        this.tracks = tracks;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override
    public Object invoke() {
        Context appContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        // The cast requires getAll to return an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        ArrayList<Playlist> playlists = (ArrayList<Playlist>) AppConfig.getPlaylistsDao(appContext).getAll();
        // Runs a separate count query for every playlist, so time grows with playlist count.
        for (Playlist playlist : playlists) {
            Context appContext2 = this.activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext2, "applicationContext");
            // Overwrites any trackCount the playlist already had, so each count reflects the
            // database at the time of this call.
            playlist.trackCount = AppConfig.getPlaylistItemDao(appContext2).countByPlaylist(playlist.id);
        }
        Context context = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        // Sets the static Playlist.sorting, which every user of Playlist shares, before CollectionsKt.sort
        // runs on the list.
        Playlist.sorting = AppConfig.getConfig(context).getPlaylistSorting();
        // Sorts the same list in place by Playlist's natural ordering, so it must come after the
        // sorting setting above is stored.
        kotlin.collections.CollectionsKt.sort(playlists);
        // The sorted list itself is passed on, not a copy.
        this.activity.runOnUiThread(new PlaylistsUpdater(playlists, this.header, this.activity, this.recycler, this.fastScroller, this.tracks, this.bottomSheet));
        return Unit.INSTANCE;
    }
}
