/*
 * Deferred action that, when invoked, posts one event built by TrackListFactory.create from the
 * stored tracks, with the owning ArtistsAdapter's activity as context. It has no other effect and
 * always returns Unit.INSTANCE.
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
 * Posts an event built from the given tracks, using the owning adapter's activity as context.
 */
public final class SaveArtistsTabTracksTask extends Lambda implements Function0 {
    public final ArtistsAdapter owner;

    public final ArrayList<Track> tracks;

    public SaveArtistsTabTracksTask(ArtistsAdapter owner, ArrayList<Track> tracks) {
        super(0);
        this.owner = owner;
        this.tracks = tracks;
    }

    @Override
    public final Object invoke() {
        ActivityHost context = owner.activity;
        // Throws when the adapter's activity is null, before anything is built or posted.
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<Track> list = tracks;
        // The same list goes in as both list arguments, under the fixed label "tracks".
        EventPoster.post(TrackListFactory.create(list, "tracks", context, list));
        return Unit.INSTANCE;
    }
}
