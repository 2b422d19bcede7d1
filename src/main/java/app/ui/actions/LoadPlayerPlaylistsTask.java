/*
 * Playlists are read through AppConfig's DAOs using the activity's application context. Each one
 * gets its trackCount, the list is ordered, and it is handed with rootView and recyclerView to
 * UiActionRunnable, which runOnUiThread executes. The only shared state is the static
 * Playlist.sorting, which must be written after the counts and before the sort, since the sort
 * compares with whatever that field holds.
 */
package app.ui.actions;

import android.content.Context;
import android.view.View;

import app.playback.AppConfig;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;

import ads.UiActionRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import models.Playlist;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import kotlin.jvm.internal.Lambda;

/**
 * Loads all playlists, fills in each one's track count and sorts them by the saved order. It then
 * hands the list to the UI thread for display.
 */
public final class LoadPlayerPlaylistsTask extends Lambda implements Function0 {
    public final TrackActivity activity;
    public final View rootView;
    public final MyRecyclerView recyclerView;

    /**
     * super(0) gives the Lambda an arity of zero, matching Function0, so invoke takes no
     * arguments.
     */
    public LoadPlayerPlaylistsTask(TrackActivity trackActivity, View rootView, MyRecyclerView recyclerView) {
        super(0);
        this.activity = trackActivity;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public Object invoke() {
        Context appContext = activity.getApplicationContext();
        // The cast requires getAll to return an ArrayList. With no playlists the loop and sort do
        // nothing, and an empty list still goes to the UI runnable.
        ArrayList<Playlist> playlists = (ArrayList) AppConfig.getPlaylistsDao(appContext).getAll();
        for (Playlist playlist : playlists) {
            Context context = activity.getApplicationContext();
            // Runs one count query per playlist.
            playlist.trackCount = AppConfig.getPlaylistItemDao(context).countByPlaylist(playlist.id);
        }
        Context configContext = activity.getApplicationContext();
        // The sorting is a static field shared by every Playlist, so it is set just before the
        // sort to follow the current setting.
        Playlist.sorting = AppConfig.getConfig(configContext).getPlaylistSorting();
        CollectionsKt.sort(playlists);
        // The list is bound on the UI thread because views may only be touched there.
        activity.runOnUiThread(new UiActionRunnable(rootView, activity, playlists, recyclerView));
        return Unit.INSTANCE;
    }
}
