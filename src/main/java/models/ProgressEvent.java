/*
 * Immutable event carrying the seconds count for the sleep timer display.
 */
package models;

/** The sleep timer's seconds left; 0 when it stops. */
public final class ProgressEvent {
    public final int seconds;

    public ProgressEvent(int seconds) {
        this.seconds = seconds;
    }
}
