/*
 * Hands each track's getSortKey value, unchanged, to Kotlin helpers that take a one-argument
 * function. The Function1<Track, Object> typing lets them call it without casts.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import models.Track;

// Selector returning the sort value of a track.
public final class TrackSortKeySelector extends Lambda<Object> implements Function1<Track, Object> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final TrackSortKeySelector INSTANCE = new TrackSortKeySelector();

    public TrackSortKeySelector() {
        super(1);
    }

    @Override
    public final Object invoke(Track track) {
        // A null track throws here, before getSortKey runs.
        Intrinsics.checkNotNullParameter(track, "it");
        // Returns whatever getSortKey gives, and the ordering follows that value's own
        // comparison.
        return track.getSortKey();
    }
}
