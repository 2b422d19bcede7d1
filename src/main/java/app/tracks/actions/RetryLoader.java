package app.tracks.actions;

import app.playback.TrackOperations;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Passes the owner's selected songs to addMissingTracksToQueue, with an RefreshAlbumsTracksAction on the same
 * owner as the third argument.
 */
public final class RetryLoader
extends Lambda
implements Function0 {
    public final AlbumsTracksAdapter owner;

    @Override
    public Object invoke() {
        AlbumsTracksAdapter albumsTracksAdapter = this.owner;
        TrackOperations.addMissingTracksToQueue(albumsTracksAdapter.activity, AlbumsTracksAdapter.getAllSelectedTracks(albumsTracksAdapter), new RefreshAlbumsTracksAction(this.owner));
        return Unit.INSTANCE;
    }

    public RetryLoader(AlbumsTracksAdapter albumsTracksAdapter) {
        super(0);
        this.owner = albumsTracksAdapter;
    }
}
