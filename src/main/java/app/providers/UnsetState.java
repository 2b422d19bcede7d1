/*
 * A sentinel compared by identity, so its one INSTANCE cannot be confused with any real result.
 */
package app.providers;

/**
 * Marks a ProviderSlot whose result is not provided yet.
 */
public final class UnsetState {
    public static final UnsetState INSTANCE = new UnsetState();
}
