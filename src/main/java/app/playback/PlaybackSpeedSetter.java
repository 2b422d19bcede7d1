package app.playback;

/**
 * This has a single abstract method, so a lambda can implement it.
 */
public interface PlaybackSpeedSetter {
    /**
     * Set playback speed.
     * @param speed Playback speed.
     */
    void setSpeed(float speed);
}
