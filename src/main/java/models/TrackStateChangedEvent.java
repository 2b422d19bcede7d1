/*
 * Immutable event that carries the current track each time its play state changes.
 */
package models;

/** Posted when the current track's play state changes. */
public final class TrackStateChangedEvent {
    public final Track track;

    public TrackStateChangedEvent(Track track) {
        this.track = track;
    }
}
