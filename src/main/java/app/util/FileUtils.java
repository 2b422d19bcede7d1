package app.util;

import android.view.View;

import com.google.android.material.color.MaterialColors;

import java.io.File;
import java.util.Locale;

/** File helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The file's format as its extension in capitals, e.g. "MP3"; empty without one. */
    public static String getFormat(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toUpperCase(Locale.ROOT);
    }

    /** The colour the view's theme gives the attribute (Material's MaterialColors.getColor). */
    public static int getThemeColor(View view, int colorAttribute) {
        return MaterialColors.getColor(view, colorAttribute);
    }

    /** Kotlin's checkRadix: the radix, or an error when it is outside 2..36. */
    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
