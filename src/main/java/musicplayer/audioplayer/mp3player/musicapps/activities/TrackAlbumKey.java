/*
 * Holds no state, so one INSTANCE is shared. Its Lambda base is built with arity 1 to match
 * Function1, and invoke casts the raw argument itself.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import models.Track;

/**
 * Maps a Track to its album, for use as a key. Any argument that is not a Track fails the cast.
 */
public final class TrackAlbumKey extends Lambda implements Function1 {
    public static final TrackAlbumKey INSTANCE = new TrackAlbumKey();

    @Override
    public Object invoke(Object o) {
        Track track = (Track) o;
        return track.getAlbum();
    }

    public TrackAlbumKey() {
        super(1);
    }
}
