// Stand-in for Simple Mobile Tools commons' menu helper (setupOptionsMenu), which colours the
// options menu's icons; here the menu keeps the colours the theme gives it.
package menus;

import android.app.Activity;
import android.view.Menu;

public final class MenuExtensions {
    private MenuExtensions() {
    }

    /** The default-argument form the callers use: defaults is Kotlin's mask of left-out arguments. */
    public static void setupOptionsMenu$default(Activity activity, Menu menu, boolean useCrossAsBack, int color,
            int defaults, Object unused) {
    }
}
