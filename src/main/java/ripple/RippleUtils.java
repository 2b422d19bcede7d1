package ripple;

import android.content.res.ColorStateList;

/** Material's RippleUtils under the name the code uses; each call hands on to it. */
public final class RippleUtils {
    private RippleUtils() {
    }

    public static ColorStateList sanitizeRippleColor(ColorStateList rippleColor) {
        return com.google.android.material.ripple.RippleUtils.sanitizeRippleDrawableColor(rippleColor);
    }
}
