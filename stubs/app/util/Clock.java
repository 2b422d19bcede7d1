// Stand-in for Google Play services' Clock (the time source that SystemClock implements).
package app.util;

public interface Clock {
    long getTimeMillis();
}
