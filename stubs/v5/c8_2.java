// Stand-in for Google Mobile Ads' client logger: c logs an error.
package v5;

import android.util.Log;

public final class c8_2 {
    private c8_2() {
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
