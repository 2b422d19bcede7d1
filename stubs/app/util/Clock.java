// Stand-in for Google Play services' Clock (the time source that app.util.DefaultClock implements).
package app.util;

public interface Clock {
    long getTimeMillis();
}
