package app.concurrency;

/** The system-property helpers under the name the code uses; initMarker is read only to load them. */
public final class PropertySupport {
    public static final int initMarker = 0;

    private PropertySupport() {
    }
}
