/*
 * Immutable event; because it holds whole seconds, positions within the same second produce equal
 * values.
 */
package models;

/** The playing song's position, in whole seconds, posted by the service on each progress tick. */
public final class SongProgressEvent {
    public final int seconds;

    public SongProgressEvent(int seconds) {
        this.seconds = seconds;
    }
}
