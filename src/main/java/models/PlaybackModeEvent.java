/*
 * Immutable event whose one field says whether the mode is now on.
 */
package models;

/** Posted when the play mode is switched on or off. */
public final class PlaybackModeEvent {
    public final boolean enabled;

    public PlaybackModeEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
