/*
 * Gathers the playlist choices for adding a queue track to a playlist, doing all database reads on
 * the invoking thread. It fetches every playlist, writes each one's trackCount in place, and then
 * posts PlaylistRefreshTask with the list, the tapped view, the recycler view, the track and the
 * sheet. The owner is cast to TracksAdapter for that call. The owner passed in must therefore be a
 * TracksAdapter as well as a QueueAdapterHost, or the cast throws ClassCastException.
 */
package app.tracks.actions;

import android.app.Activity;
import android.view.View;

import com.simplemobiletools.commons.views.MyRecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.playback.AppConfig;


import app.ui.actions.PlaylistRefreshTask;

import kotlin.Unit;

import models.Playlist;

import models.Track;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Runs on BackgroundExecutor when started from QueueMenuClickListener. It loads all playlists,
 * fills in their track counts, then hands the result to the UI thread.
 */
public final class LoadQueuePlaylistsTask
extends Lambda
implements Function0 {
    public final QueueAdapterHost owner;
    public final View view;
    public final MyRecyclerView recyclerView;
    public final Track track;
    public final BottomSheetDialog dialog;

    @Override
    public Object invoke() {
        // The cast requires getAll to return an ArrayList, or a ClassCastException is thrown.
        ArrayList<Playlist> playlists = (ArrayList)AppConfig.getPlaylistsDao(this.owner.activity).getAll();
        for (Playlist playlist : playlists) {
            // Makes one count query per playlist, so N playlists cost N queries on this thread.
            playlist.trackCount = AppConfig.getPlaylistItemDao(owner.activity).countByPlaylist(playlist.id);
        }
        QueueAdapterHost queueAdapterHost = this.owner;
        Activity activity = queueAdapterHost.activity;
        View view = this.view;
        MyRecyclerView recyclerView = this.recyclerView;
        Track track = this.track;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        // The views and dialog are touched only inside PlaylistRefreshTask, which runs on the UI
        // thread.
        activity.runOnUiThread(new PlaylistRefreshTask(playlists, view, (TracksAdapter) queueAdapterHost, recyclerView, track, bottomSheetDialog));
        return Unit.INSTANCE;
    }

    public LoadQueuePlaylistsTask(QueueAdapterHost owner, View view, MyRecyclerView recyclerView, Track track, BottomSheetDialog dialog) {
        super(0);
        this.owner = owner;
        this.view = view;
        this.recyclerView = recyclerView;
        this.track = track;
        this.dialog = dialog;
    }
}
