// Stand-in for Google datatransport's SQLiteEventStore: its PROTOBUF_ENCODING `r`, tryWithCursor
// `B` and the cursor function `b_2`.
package v4;

import android.database.Cursor;

import l4.a_2;

public class n_2 {
    public static final a_2 r = new a_2("proto");

    public interface b_2 {
        Object a(Object input);
    }

    /** Applies the function to the cursor and closes it. */
    public static Object B(Cursor cursor, b_2 function) {
        try {
            return function.a(cursor);
        } finally {
            cursor.close();
        }
    }
}
