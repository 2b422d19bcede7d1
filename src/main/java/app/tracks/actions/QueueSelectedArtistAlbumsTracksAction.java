/*
 * No-argument callback that queues the owning artist-albums adapter's selected tracks through
 * TrackOperations and passes a callback bound to the same adapter.
 */
package app.tracks.actions;

import app.playback.TrackOperations;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Passes the owner's selected songs to addMissingTracksToQueue, with an FinishArtistAlbumsTracksActModeAction on the same
 * owner as the third argument.
 */
public final class QueueSelectedArtistAlbumsTracksAction
extends Lambda
implements Function0 {
    public final ArtistAlbumsTracksAdapter owner;

    @Override
    public Object invoke() {
        ArtistAlbumsTracksAdapter adapter = this.owner;
        // A new finisher instance is built on every invoke, and invoke always returns Unit.
        TrackOperations.addMissingTracksToQueue(adapter.activity, ArtistAlbumsTracksAdapter.getAllSelectedTracks(adapter), new FinishArtistAlbumsTracksActModeAction(this.owner));
        return Unit.INSTANCE;
    }

    public QueueSelectedArtistAlbumsTracksAction(ArtistAlbumsTracksAdapter adapter) {
        super(0);
        this.owner = adapter;
    }
}
