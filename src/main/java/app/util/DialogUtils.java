/*
 * Static helpers: showText builds a message dialog whose OK simply closes it, and the keyboard
 * pair asks InputMethodManager to show or hide the soft input.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/** Plain dialogs, and the soft keyboard of the search screen. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Shows text in a plain dialog with an OK button. */
    public static void showText(Activity activity, String text) {
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request, not a command; the field normally needs focus for the
        // keyboard to appear.
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token belongs to the whole window, so the keyboard hides whichever view
        // has focus.
        View window = activity.getWindow().getDecorView();
        manager.hideSoftInputFromWindow(window.getWindowToken(), 0);
    }
}
