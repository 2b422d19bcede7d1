package app.util;

/*
 *  Simple Clock instance that provides the time based on the value of java.lang.System.currentTimeMillis(). 
 */
public class DefaultClock implements Clock {

	// Shared instance.
    public static final DefaultClock INSTANCE = new DefaultClock();

    /**
	 * @return  Current time in milliseconds.
	 */
    public final long getTimeMillis() {
        // Wall-clock time can jump when the device clock changes, so differences may be negative.
        return System.currentTimeMillis();
    }
}
