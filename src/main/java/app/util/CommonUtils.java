package app.util;

import java.util.Locale;

/** The app's small shared helpers. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * A duration in seconds as "mm:ss", or "hh:mm:ss" from one hour on (or always, with
     * forceShowHours). defaults is the default-argument mask of the calls: bit 1 leaves
     * forceShowHours at false.
     */
    public static String formatDuration(int seconds, boolean forceShowHours, int defaults) {
        if ((defaults & 1) != 0) {
            forceShowHours = false;
        }
        StringBuilder sb = new StringBuilder(8);
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (seconds >= 3600 || forceShowHours) {
            sb.append(String.format(Locale.getDefault(), "%02d", hours)).append(':');
        }
        sb.append(String.format(Locale.getDefault(), "%02d", minutes));
        sb.append(':').append(String.format(Locale.getDefault(), "%02d", secs));
        return sb.toString();
    }

    public static String getFormattedDuration(int seconds, boolean forceShowHours, int defaults) {
        return formatDuration(seconds, forceShowHours, defaults);
    }
}
