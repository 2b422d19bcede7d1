package app.tracks.actions;

import events.EventFactory;
import models.Playlist;
import app.playback.AppConfig;
import app.ui.actions.EventPoster;
import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Deletes the given playlists through AppConfig.removeArtists off the UI thread, then posts
 * recordPositions to the UI thread.
 */
public final class RemoveArtistsAction extends Lambda implements Function0 {
    public final PlaylistsAdapter owner;
    public final ArrayList<Playlist> artists;
    public final ArrayList<Integer> positions;

    public RemoveArtistsAction(final PlaylistsAdapter owner, final ArrayList<Playlist> artists, final ArrayList<Integer> positions) {
        super(0);
        this.owner = owner;
        this.artists = artists;
        this.positions = positions;
    }

    @Override
    public Object invoke() {
        AppConfig.removeArtists(this.owner.activity, this.artists);
        owner.activity.runOnUiThread(new RecordPositionsRunnable(owner, this.positions, 0));
        // An event is posted only when the adapter's playlists list is empty at this point.
        if (owner.playlists.isEmpty()) {
            EventPoster.post(EventFactory.create());
        }
        return Unit.INSTANCE;
    }
}
