/*
 * Wraps an EditText's TextWatcher so a caller supplies just one lambda. The watcher is added and
 * never removed, so every call stacks another listener on the field.
 */
package extensions;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's text field helpers: hands each change of the text, as a String, to a callback. */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    public static void onTextChanged(EditText editText, final Function1<? super String, Unit> onTextChangedAction) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged reports, once per edit, with the whole text after the
                // change rather than the changed range, converted to a String.
                onTextChangedAction.invoke(String.valueOf(s));
            }
        });
    }
}
