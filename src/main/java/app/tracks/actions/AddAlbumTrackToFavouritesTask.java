/*
 * The DAO read runs on whichever thread calls invoke(). Only the handoff of the list, the adapter
 * and one track to helpers.UiThreadStep is posted to the activity's UI thread.
 */
package app.tracks.actions;

import models.Track;
import app.playback.AppConfig;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Reads the items stored under playlist id 1 off the UI thread. It then posts them, with the owner
 * and track, to the UI thread.
 */
public final class AddAlbumTrackToFavouritesTask extends Lambda implements Function0 {
    public final Track track;
    public final AlbumTracksAdapter owner;

    public AddAlbumTrackToFavouritesTask(final AlbumTracksAdapter owner, final Track track) {
        super(0);
        this.owner = owner;
        this.track = track;
    }

    @Override
    public Object invoke() {
        final List<Track> favourites = AppConfig.getPlaylistItemDao(this.owner.activity).getByPlaylist(1);
        final AlbumTracksAdapter owner = this.owner;
        // runOnUiThread runs the step at once if invoke() is already on the UI thread, and
        // otherwise queues it.
        owner.activity.runOnUiThread(new helpers.UiThreadStep(favourites, owner, track));
        return Unit.INSTANCE;
    }
}
