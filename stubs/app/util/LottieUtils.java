// Stand-in for a script engine's argument check (copied library code in app/util/DrawableUtils.java; no served package under this name).
package app.util;

import java.util.List;

public final class LottieUtils {
    private LottieUtils() {
    }

    public static void checkArgCount(String name, int count, List<?> parameters) {
        if (parameters.size() != count) {
            throw new IllegalArgumentException(name + " takes " + count + " argument(s)");
        }
    }
}
