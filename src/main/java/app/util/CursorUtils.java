/*
 * The cursor must already sit on a row. getColumnIndexOrThrow throws IllegalArgumentException for
 * an unknown column instead of returning -1, so a misspelt column fails at once.
 */
package app.util;

import android.database.Cursor;

/**
 * Reads a column of the cursor's current row by its name.
 */
public final class CursorUtils {

    private CursorUtils() {
    }

    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }
}
