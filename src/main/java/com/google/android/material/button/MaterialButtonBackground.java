/*
 * Lives in MaterialButton's own package because Java lets only code there call a package-private
 * method; the helper just forwards the call.
 */
package com.google.android.material.button;

import android.graphics.drawable.Drawable;

/** Reaches MaterialButton's package-private setInternalBackground for the background helper. */
public final class MaterialButtonBackground {
    private MaterialButtonBackground() {
    }

    public static void setInternalBackground(MaterialButton button, Drawable background) {
        button.setInternalBackground(background);
    }
}
