package app.tracks.actions;

import app.playback.TrackOperations;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Passes the owner's selected songs to addMissingTracksToQueue, with an RefreshAlbumsTracksAction on the same
 * owner as the third argument.
 */
public final class QueueSelectedAlbumsTracksAction
extends Lambda
implements Function0 {
    public final AlbumsTracksAdapter owner;

    @Override
    public Object invoke() {
        AlbumsTracksAdapter adapter = this.owner;
        TrackOperations.addMissingTracksToQueue(adapter.activity, AlbumsTracksAdapter.getAllSelectedTracks(adapter), new RefreshAlbumsTracksAction(this.owner));
        return Unit.INSTANCE;
    }

    public QueueSelectedAlbumsTracksAction(AlbumsTracksAdapter adapter) {
        super(0);
        this.owner = adapter;
    }
}
