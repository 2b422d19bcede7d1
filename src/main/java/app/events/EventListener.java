/*
 * A single-method callback: onEvent is called with the Event being delivered.
 */
package app.events;

/**
 * Receives the events TaskRunnable kind 3 delivers.
 */
public interface EventListener {
    void onEvent(Event event);
}
