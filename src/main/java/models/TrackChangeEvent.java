/*
 * Immutable event that carries the track the service has moved to.
 */
package models;

/** Posted when the service moves to another track. */
public final class TrackChangeEvent {
    public final Track track;

    public TrackChangeEvent(Track track) {
        this.track = track;
    }
}
