/*
 * Tests whether a track has the same id as MusicService.currentTrack; the predicate holds no
 * state, so every caller can share the one INSTANCE.
 */
package app.playback.tasks;

import java.util.function.Predicate;

import models.Track;

import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class CurrentTrackPredicate implements Predicate {
    public static final CurrentTrackPredicate INSTANCE = new CurrentTrackPredicate();

    @Override
    public final boolean test(Object obj) {
        long id = ((Track) obj).getId();
        Track currentTrack = MusicService.currentTrack;
        return id == currentTrack.getId();
    }
}
