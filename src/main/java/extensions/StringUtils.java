/*
 * Static text helpers: one forwards highlighting to the commons string extension, and the other
 * splits off a file extension with plain index arithmetic.
 */
package extensions;

import android.text.SpannableString;

import com.simplemobiletools.commons.extensions.StringKt;

/** The app's string helpers: search highlighting and file extensions. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Colours textToHighlight in text. The last two arguments are as the callers pass them
     * (ignoreCharsBetweenDigits and the default-argument mask); neither changes the result.
     */
    public static SpannableString highlight(String text, String textToHighlight, int color, boolean highlightAll,
                                            boolean ignoreCharsBetweenDigits, int defaults) {
        return StringKt.highlightTextPart(text, textToHighlight, color, highlightAll);
    }

    /** The part of the path after its last dot, or "" when there is none. */
    public static String getExtension(String path) {
        // Because lastIndexOf is used, only the final suffix counts, so "song.live.mp3" gives
        // "mp3". A dot in a folder name counts too, so "a.b/track" gives "b/track".
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1);
    }
}
