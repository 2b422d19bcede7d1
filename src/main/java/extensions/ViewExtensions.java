/*
 * Small static wrappers over View for visibility changes and a key-press vibration.
 */
package extensions;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.simplemobiletools.commons.extensions.ViewKt;

/** The app's view helpers: showing, hiding and haptic feedback. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Null when the screen has no such view (the player screen turning the sleep timer off). */
    public static void hide(View view) {
        if (view != null) {
            // GONE rather than INVISIBLE, so the hidden view also gives up its space in the
            // layout.
            view.setVisibility(View.GONE);
        }
    }

    public static void beVisibleIf(View view, boolean beVisible) {
        ViewKt.beVisibleIf(view, beVisible);
    }

    public static void performHapticFeedback(View view) {
        // FLAG_IGNORE_GLOBAL_SETTING asks for feedback even when touch feedback is turned off in
        // system settings.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }
}
