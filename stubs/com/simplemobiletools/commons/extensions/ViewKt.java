// Stand-in for Simple Mobile Tools commons' View extensions (ViewKt).
package com.simplemobiletools.commons.extensions;

import android.view.View;

public final class ViewKt {
    private ViewKt() {
    }

    /** Shows the view when beVisible is true, otherwise removes it from the layout (GONE). */
    public static void beVisibleIf(View view, boolean beVisible) {
        view.setVisibility(beVisible ? View.VISIBLE : View.GONE);
    }
}
