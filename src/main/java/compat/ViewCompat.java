package compat;

import android.view.View;

import java.util.WeakHashMap;

/** AndroidX's ViewCompat under the name the code uses; each call hands on to it. */
public final class ViewCompat {
    /** Per-view animator states; the code reads it and keeps nothing in it. */
    public static final WeakHashMap<View, ViewPropertyState> viewPropertyStates = new WeakHashMap<>();

    private ViewCompat() {
    }

    public static final class RelativePadding {
        private RelativePadding() {
        }

        public static int getPaddingStart(View view) {
            return androidx.core.view.ViewCompat.getPaddingStart(view);
        }

        public static int getPaddingEnd(View view) {
            return androidx.core.view.ViewCompat.getPaddingEnd(view);
        }

        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            androidx.core.view.ViewCompat.setPaddingRelative(view, start, top, end, bottom);
        }
    }
}
