/*
 * A Predicate that casts each element to Track and matches it when its id equals the stored
 * track's id. The stored track's id is read again on every test call.
 */
package app.ui.actions;

import java.util.function.Predicate;

import models.Track;

/** Matches the tracks with the given track's id (kind 0, the only kind the code makes). */
public final class SameIdTrackPredicate implements Predicate {
    public final Track track;
    public final int kind;

    public SameIdTrackPredicate(Track track, int kind) {
        this.track = track;
        this.kind = kind;
    }

    @Override
    public boolean test(Object obj) {
        // An element that is not a Track throws ClassCastException.
        return ((Track) obj).getId() == track.getId();
    }
}
