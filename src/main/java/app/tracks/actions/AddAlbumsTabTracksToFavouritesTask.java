/*
 * Reads playlist 1 through the albums adapter's activity. It then posts a helpers.UiThreadStep
 * with those items, the adapter and this action's list of tracks.
 */
package app.tracks.actions;

import android.app.Activity;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

import java.util.ArrayList;
import java.util.List;

public final class AddAlbumsTabTracksToFavouritesTask extends Lambda implements Function0{
    public final AlbumsAdapter owner;
    /**
     * Stored by reference, not copied, so changes the caller makes to the list before invoke()
     * runs reach the UI step.
     */
    public final ArrayList<Track> tracks;

    @Override
    public final Object invoke() {
        // The playlist read happens on whatever thread invokes this. Only the handoff of the
        // result goes to the UI thread.
        List<Track> favourites = AppConfig.getPlaylistItemDao(this.owner.activity).getByPlaylist(1);
        AlbumsAdapter adapter = this.owner;
        Activity activity = adapter.activity;
        ArrayList<Track> tracks = this.tracks;
        // The UI-thread runnable gets the loaded list, the adapter and this action's tracks, in
        // that order.
        activity.runOnUiThread(new helpers.UiThreadStep(favourites, adapter, tracks));
        return Unit.INSTANCE;
    }

    /**
     * The arity passed to Lambda is 0, matching Function0.
     */
    public AddAlbumsTabTracksToFavouritesTask(AlbumsAdapter owner, ArrayList<Track> tracks) {
        super(0);
        this.owner = owner;
        this.tracks = tracks;
    }
}
