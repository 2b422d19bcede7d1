/*
 * Same read-then-post order as the albums-tab task, here for an ArtistsAdapter. Playlist 1 is read
 * on the invoking thread, and the items, the adapter and a track list then go to
 * helpers.UiThreadStep on the UI thread.
 */
package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.playback.AppConfig;

public final class AddArtistsTabTracksToFavouritesTask extends Lambda implements Function0 {

    public final ArtistsAdapter owner;

    /**
     * Kept by reference, so the UI step sees the list as it is when invoke() runs.
     */
    public final ArrayList<Track> tracks;

    @Override
    public Object invoke() {
        // Reads playlist 1 here, then passes favourites, owner and tracks to the UI thread.
        List<Track> favourites = AppConfig.getPlaylistItemDao(this.owner.activity).getByPlaylist(1);
        ArtistsAdapter owner = this.owner;
        Activity activity = owner.activity;
        ArrayList<Track> tracks = this.tracks;
        activity.runOnUiThread(new helpers.UiThreadStep(favourites, owner, tracks));
        return Unit.INSTANCE;
    }

    public AddArtistsTabTracksToFavouritesTask(ArtistsAdapter owner, ArrayList<Track> tracks) {
        super(0);
        this.owner = owner;
        this.tracks = tracks;
    }
}
