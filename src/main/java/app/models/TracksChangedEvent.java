package app.models;

/** Posted after tracks were added to the queue. */
public final class TracksChangedEvent {
}
