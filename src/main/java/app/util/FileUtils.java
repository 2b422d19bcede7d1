/*
 * Only the text after the last dot counts: "a.tar.gz" gives "GZ" and "track." gives "".
 * Locale.ROOT keeps upper-casing the same in every language.
 */
package app.util;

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
}
