package app.events;

/**
 * An event handed to each EventListener (TaskRunnable kind 3).
 */
public class Event {
}
