package models;

/** Posted when the library has been reloaded. */
public final class RefreshedEvent {
}
