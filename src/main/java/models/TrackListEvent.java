/*
 * Immutable event that holds a track list; the constructor keeps the given list itself and makes
 * no copy.
 */
package models;

import java.util.List;

/** Posted with the service's track list. */
public final class TrackListEvent {
    public final List<Track> tracks;

    public TrackListEvent(List<Track> tracks) {
        this.tracks = tracks;
    }
}
