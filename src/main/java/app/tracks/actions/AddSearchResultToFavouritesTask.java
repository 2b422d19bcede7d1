/*
 * Variant for a search-results row. The favourites read uses the owner's activity as context, and
 * the same activity posts the UI step with the list, the owner and the track.
 */
package app.tracks.actions;

import java.util.List;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

/**
 * Runs off the UI thread: reads the favourites (playlist 1), then passes them with
 * owner and track to the UI thread.
 */
public final class AddSearchResultToFavouritesTask extends Lambda implements Function0 {
    public final SearchResultsAdapter owner;

    public final Track track;

    public AddSearchResultToFavouritesTask(final SearchResultsAdapter owner, final Track track) {
        super(0);
        this.owner = owner;
        this.track = track;

    }

    @Override
    public Object invoke() {
        final List<Track> favourites = AppConfig.getPlaylistItemDao(owner.activity).getByPlaylist(1);
        // The step is queued, not run inline, unless invoke() is already on the UI thread, where
        // runOnUiThread runs it at once.
        owner.activity.runOnUiThread(new helpers.UiThreadStep(
                favourites, owner, track
        ));
        return Unit.INSTANCE;
    }


}
