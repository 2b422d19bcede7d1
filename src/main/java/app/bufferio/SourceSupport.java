package app.bufferio;

/** okio's JVM source helpers under the name the code uses; initMarker is read only to load them. */
public final class SourceSupport {
    public static final int initMarker = 0;

    private SourceSupport() {
    }
}
