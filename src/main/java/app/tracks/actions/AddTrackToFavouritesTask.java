/*
 * Works for any BaseListAdapter. It reads playlist 1 with the adapter's activity as context and
 * posts a helpers.UiThreadStep carrying the items, the adapter and one track.
 */
package app.tracks.actions;

import android.app.Activity;

import java.util.List;

import adapters.BaseListAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.playback.AppConfig;

public final class AddTrackToFavouritesTask extends Lambda implements Function0 {

    /**
     * Only its activity is used here, both for the DAO context and for the UI-thread post.
     */
    public final BaseListAdapter owner;

    public final Track track;

    @Override
    public Object invoke() {
        // Reads playlist 1 on the calling thread, then hands favourites, owner and track to the UI
        // thread. Only the posted part touches the UI.
        List<Track> favourites = AppConfig.getPlaylistItemDao(this.owner.activity).getByPlaylist(1);
        BaseListAdapter owner = this.owner;
        Activity activity = owner.activity;
        Track track = this.track;
        activity.runOnUiThread(new helpers.UiThreadStep(favourites, owner, track));
        return Unit.INSTANCE;
    }

    public AddTrackToFavouritesTask(BaseListAdapter owner, Track track) {
        super(0);
        this.owner = owner;
        this.track = track;
    }
}
