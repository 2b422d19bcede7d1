package d;

import app.util.CommonUtils;

/** The shared formatting helpers under their alias names (k: formatDuration, d: adjustAlpha). */
public final class d_2 {
    private d_2() {
    }

    public static String k(int seconds, boolean forceShowHours, int defaults) {
        return CommonUtils.formatDuration(seconds, forceShowHours, defaults);
    }

    public static int d(int color, float factor) {
        return CommonUtils.adjustAlpha(color, factor);
    }
}
