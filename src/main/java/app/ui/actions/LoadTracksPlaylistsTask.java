/*
 * Does the same load, count and sort as LoadPlayerPlaylistsTask, but for the track list screen.
 * The sorted playlists go to PlaylistsUpdater together with the view, recycler, fast scroller, the
 * chosen tracks and the bottom sheet dialog. Only trackCount on each Playlist and the static
 * Playlist.sorting are changed here; tracks and dialog are just carried through to the updater.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Playlist;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

/**
 * Reads from the DAOs in invoke(), then hands the result to the UI thread, since the views may only be
 * touched there.
 */
public final class LoadTracksPlaylistsTask extends Lambda implements Function0 {
    public final View view;
    public final FastScroller scroller;
    public final MyRecyclerView recycler;
    /**
     * Passed to PlaylistsUpdater unchanged; this task never reads or modifies the list.
     */
    public final ArrayList<Track> tracks;
    public final BottomSheetDialog dialog;
    public final TracksActivity activity;

    // Loads and sorts the playlists, then shows them on the UI thread
    @Override
    public Object invoke() {
        Context applicationContext = this.activity.getApplicationContext();
        // checkNotNullExpressionValue throws a NullPointerException naming applicationContext if
        // the call returned null, before any DAO is opened.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // The cast assumes getAll returns an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList playlists = (ArrayList) AppConfig.getPlaylistsDao(applicationContext).getAll();
        // The loop reads contexts through this Activity-typed local, which is the same
        // TracksActivity as this.activity.
        Activity activity = this.activity;
        for (Playlist playlist : (ArrayList<Playlist>) playlists) {
            Context playlistContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(playlistContext, "applicationContext");
            // This makes one count query per playlist, so the cost grows with the number of
            // playlists.
            playlist.trackCount = AppConfig.getPlaylistItemDao(playlistContext).countByPlaylist(playlist.id);
        }
        Context configContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(configContext, "applicationContext");
        // Playlist.sorting is static and shared. It is set from the config before CollectionsKt.sort runs on
        // the list, so anything reading it at that point sees the current setting.
        Playlist.sorting = AppConfig.getConfig(configContext).getPlaylistSorting();
        // Sorts the same list object in place, so PlaylistsUpdater receives the ordered list
        // rather than a new one.
        kotlin.collections.CollectionsKt.sort(playlists);
        // Views are updated only inside PlaylistsUpdater, on the UI thread.
        this.activity.runOnUiThread(new PlaylistsUpdater(playlists, this.view, this.activity, this.recycler, this.scroller, this.tracks, this.dialog));
        return Unit.INSTANCE;
    }

    /**
     * super(0) sets the Lambda arity to zero to match Function0.
     */
    public LoadTracksPlaylistsTask(TracksActivity tracksActivity, View view, MyRecyclerView recyclerView, FastScroller fastScroller, ArrayList<Track> tracks, BottomSheetDialog bottomSheetDialog) {
        super(0);
        this.activity = tracksActivity;
        this.view = view;
        this.recycler = recyclerView;
        this.scroller = fastScroller;
        this.tracks = tracks;
        this.dialog = bottomSheetDialog;
    }
}
