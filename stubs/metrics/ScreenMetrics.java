// Stand-in for an animation-value parser's screen scale (copied library code in app/util/DrawableUtils.java; no served package under this name).
package metrics;

import android.content.res.Resources;

public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    public static float scale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
