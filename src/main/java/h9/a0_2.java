package h9;

import android.text.SpannableString;

import com.simplemobiletools.commons.extensions.StringKt;

/**
 * The short name the code uses for commons' String extensions; each call hands on to them. The
 * last argument marks defaulted arguments: bit 4 highlightAll, bit 8 ignoreCharsBetweenDigits
 * (the code always leaves it at its default, false, so it is not handed on).
 */
public final class a0_2 {
    private a0_2() {
    }

    public static SpannableString f(String text, String textToHighlight, int color, boolean highlightAll,
                                    boolean ignoreCharsBetweenDigits, int defaults) {
        return StringKt.highlightTextPart(text, textToHighlight, color, (defaults & 4) == 0 && highlightAll);
    }

    public static boolean g(String path) {
        return StringKt.isAudioFast(path);
    }
}
