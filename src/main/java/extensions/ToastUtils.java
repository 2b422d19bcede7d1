/*
 * Looks up a string resource and shows it as a toast through the commons library.
 */
package extensions;

import android.content.Context;
import android.content.res.Resources;

import com.simplemobiletools.commons.extensions.ContextKt;

/** The app's toast of a string resource. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Resources resources, int id, Context context, int length) {
        // The text is read from resources while the toast is shown on context; length is passed
        // through unchanged.
        ContextKt.toast(context, resources.getString(id), length);
    }
}
