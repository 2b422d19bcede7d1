/*
 * Returns a TextView's current text as a plain String, dropping any spans.
 */
package extensions;

import android.widget.TextView;

/** Text of the app's text views. */
public final class ViewTextUtils {
    private ViewTextUtils() {
    }

    public static String getText(TextView view) {
        return view.getText().toString();
    }
}
