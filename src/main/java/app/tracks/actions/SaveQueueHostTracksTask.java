/*
 * Deferred action for a QueueAdapterHost. Invoke checks the host's activity for null, posts the
 * event TrackListFactory.create builds from the stored list (passed as both list arguments), and
 * returns Unit.INSTANCE.
 */
package app.tracks.actions;

import java.util.ArrayList;

import app.ui.actions.ActivityHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.ui.actions.EventPoster;

/**
 * Only posts the track-list event. Unlike SaveArtistsTabFavouriteTracksTask, it does not call FavouriteMark.store.
 */
public final class SaveQueueHostTracksTask extends Lambda implements Function0 {

    public final QueueAdapterHost owner;

    public final ArrayList<Track> tracks;

    @Override
    public Object invoke() {
        ActivityHost activity = owner.activity;
        // A null activity throws here, so no event is posted.
        Intrinsics.checkNotNullParameter(activity, "context");
        ArrayList<Track> tracks = this.tracks;
        EventPoster.post(TrackListFactory.create(tracks, "tracks", activity, tracks));
        return Unit.INSTANCE;
    }

    /**
     * Stores the references only; nothing runs until invoke.
     */
    public SaveQueueHostTracksTask(QueueAdapterHost owner, ArrayList<Track> tracks) {
        super(0);
        this.owner = owner;
        this.tracks = tracks;
    }
}
