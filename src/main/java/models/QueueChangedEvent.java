package models;

/** Posted when the stored queue has changed. */
public final class QueueChangedEvent {
}
