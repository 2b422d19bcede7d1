package app.util;

import android.graphics.PorterDuff;
import android.widget.ImageView;

/** Tints of the app's image views. */
public final class ViewColorUtils {
    private ViewColorUtils() {
    }

    public static void setTint(ImageView view, int color) {
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
