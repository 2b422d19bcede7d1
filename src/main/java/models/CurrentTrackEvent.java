/*
 * Immutable event holding the track that was made current.
 */
package models;

/** Posted when the current track is set. */
public final class CurrentTrackEvent {
    public final Track track;

    public CurrentTrackEvent(Track track) {
        this.track = track;
    }
}
