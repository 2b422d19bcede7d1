/*
 * Deferred action for a TracksAdapter that posts a single event built from its stored track list.
 * Invoke does nothing else and returns Unit.INSTANCE.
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
 * Builds the track-list event from tracks, passed as both the first and last argument, and posts
 * it on the EventBus. A null owner.activity throws before anything is posted.
 */
public final class SaveListTracksTask extends Lambda implements Function0 {
    public final TracksAdapter owner;

    public final ArrayList<Track> tracks;

    /**
     * Only stores the references, so changes made to the list before invoke reach the posted
     * event.
     */
    public SaveListTracksTask(final TracksAdapter owner, final ArrayList<Track> tracks) {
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
