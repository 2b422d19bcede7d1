package h9;

import android.view.View;

import com.simplemobiletools.commons.extensions.ViewKt;

/** The short name the code uses for commons' View extensions; each call hands on to them. */
public final class h0_2 {
    private h0_2() {
    }

    public static void d(View view, boolean beVisible) {
        ViewKt.beVisibleIf(view, beVisible);
    }
}
