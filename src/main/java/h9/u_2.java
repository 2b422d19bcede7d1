package h9;

import android.content.Context;
import android.widget.Toast;

import com.simplemobiletools.commons.extensions.ContextKt;

/**
 * The short name the code uses for commons' Context extensions; each call hands on to them. The
 * last argument marks defaulted arguments: bit 2 the length.
 */
public final class u_2 {
    private u_2() {
    }

    public static void H(Context context, Exception exception, int length, int defaults) {
        ContextKt.showErrorToast(context, exception, (defaults & 2) != 0 ? Toast.LENGTH_LONG : length);
    }

    public static void J(Context context, int id, int length, int defaults) {
        ContextKt.toast(context, id, (defaults & 2) != 0 ? Toast.LENGTH_SHORT : length);
    }
}
