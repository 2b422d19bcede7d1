/*
 * Static helpers that recolour ImageViews. setTint keeps the drawable's shape and paints it in one
 * colour, and setColorWithFallback swaps the whole drawable for a flat colour.
 */
package app.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

/** Tints of the app's image views. */
public final class ViewColorUtils {
    private ViewColorUtils() {
    }

    public static void setTint(ImageView view, int color) {
        // SRC_IN keeps only the image's opaque areas and fills them with color.
        view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Fills the swatch with color; with useFallback, a fully transparent colour shows
     * fallbackColor instead, so the swatch stays visible.
     */
    public static void setColorWithFallback(ImageView view, int color, int fallbackColor, boolean useFallback) {
        boolean transparent = Color.alpha(color) == 0;
        view.setImageDrawable(new ColorDrawable(useFallback && transparent ? fallbackColor : color));
    }
}
