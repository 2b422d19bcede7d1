/*
 * Loads every playlist with its tracks from the database and hands the result to
 * PlaylistRefreshTask on the UI thread. The playlists DAO supplies the list, and each playlist's
 * tracks are then filled in from the playlist item DAO by its id. The filled list, the view,
 * recycler view, songs and dialog all go to the refresh task.
 */
package app.ui.listener;

import android.content.Context;
import android.view.View;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import models.Playlist;
import models.Track;
import app.ui.actions.PlaylistRefreshTask;

import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

import app.playback.AppConfig;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SelectionLoadTask extends Lambda implements Function0 {
    public final SelectionActivity activity;
    public final View view;
    public final MyRecyclerView recyclerView;
    public final ArrayList<Track> songs;
    public final BottomSheetDialog dialog;


    @Override
    public Object invoke() {

        final SelectionActivity selectionActivity = activity;
        Context applicationContext = selectionActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");

        // The DAO result must be an ArrayList, or this cast throws.
        final ArrayList<Playlist> playlists = (ArrayList<Playlist>) AppConfig.getPlaylistsDao(applicationContext).getAll();

        Iterator<Playlist> iterator = playlists.iterator();
        // Runs one item query per playlist and replaces each playlist's tracks field with the
        // result, so the work grows with the number of playlists.
        while (iterator.hasNext()) {
            Playlist playlist = iterator.next();
            Context applicationContext2 = selectionActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
            playlist.tracks = AppConfig.getPlaylistItemDao(applicationContext2).getByPlaylist(playlist.id);
        }

        PlaylistRefreshTask refreshTask = new PlaylistRefreshTask(playlists, view, activity, recyclerView, this.songs, this.dialog);
        // Posted only after every playlist is filled, so the refresh task, which receives the
        // views, sees complete data on the UI thread.
        activity.runOnUiThread(refreshTask);
        return Unit.INSTANCE;
    }

    public SelectionLoadTask(SelectionActivity activity, View view, MyRecyclerView recyclerView, ArrayList<Track> songs, BottomSheetDialog dialog) {
        super(0);
        this.activity = activity;
        this.view = view;
        this.recyclerView = recyclerView;
        this.songs = songs;
        this.dialog = dialog;
    }
}
