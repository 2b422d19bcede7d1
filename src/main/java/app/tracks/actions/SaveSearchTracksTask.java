/*
 * Deferred action attached to a SearchResultsAdapter. Each invoke posts a fresh event for the
 * stored tracks, so calling it twice posts two events.
 */
package app.tracks.actions;

import java.util.ArrayList;

import app.ui.actions.ActivityHost;
import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Track;

/**
 * Posts the event that TrackListFactory.create builds from tracks. The same list is passed twice,
 * and context comes from owner.activity, which is checked for null first.
 */
public final class SaveSearchTracksTask extends Lambda implements Function0 {
    public final SearchResultsAdapter owner;

    public final ArrayList<Track> tracks;

    /**
     * Keeps the caller's list and adapter by reference, so later edits to the list show up in the
     * next invoke.
     */
    public SaveSearchTracksTask(SearchResultsAdapter owner, ArrayList<Track> tracks) {
        super(0);
        this.owner = owner;
        this.tracks = tracks;
    }

    @Override
    public Object invoke() {
        final ActivityHost context = owner.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        EventPoster.post(TrackListFactory.create(tracks, "tracks", context, tracks));
        return Unit.INSTANCE;
    }
}
