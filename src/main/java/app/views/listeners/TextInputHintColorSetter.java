/*
 * Kotlin callback that takes the current text of a MyTextInputLayout and stores a single-color
 * ColorStateList into the layout's hintField by reflection. It uses defaultColor passed through
 * adjustAlpha with 0.75 when the text is empty, and defaultColor unchanged otherwise.
 */
package app.views.listeners;

import android.content.res.ColorStateList;

import com.simplemobiletools.commons.views.MyTextInputLayout;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.CommonUtils;

public final class TextInputHintColorSetter extends Lambda implements Function1 {
    public final int defaultColor;
    public final Field hintField;
    public final MyTextInputLayout layout;

    public TextInputHintColorSetter(int defaultColor, Field hintField, MyTextInputLayout layout) {
        super(1);
        this.defaultColor = defaultColor;
        this.hintField = hintField;
        this.layout = layout;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            String text = (String) obj;
            Intrinsics.checkNotNullParameter(text, "text");
            // 文本为空时使用变淡的颜色
            int hintColor = text.length() == 0 ? CommonUtils.adjustAlpha(this.defaultColor, 0.75f) : this.defaultColor;
            // A single state spec of {0} matches any state, so the list yields hintColor in every
            // state.
            int[][] states = {{0}};
            int[] colors = {hintColor};
            this.hintField.set(this.layout, new ColorStateList(states,colors));

            return Unit.INSTANCE;

        }catch(Throwable e){
            // Checked reflection exceptions, such as IllegalAccessException from Field.set, pass
            // through unchanged instead of being wrapped.
            throw rethrow(e);
        }
    }

    /**
     * The unchecked generic cast lets callers throw any Throwable without declaring it, since T is
     * inferred as an unchecked type at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
