// Stand-in for Simple Mobile Tools commons' Breadcrumbs.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row with one item per folder of the path last given to {@link #setBreadcrumb}.
 * The code names its parts {@code n} (the row of items), {@code q} (the last path), {@code w}
 * (the listener told which item was clicked) and {@code b()} (scroll to the last item).
 */
public class Breadcrumbs extends HorizontalScrollView {

    /** commons' BreadcrumbsListener: a is breadcrumbClicked(id). */
    public interface b_2 {
        void a(int id);
    }

    /** Read by the code's click listeners before they use an instance. */
    public static int x;

    public final LinearLayout n;
    public String q = "";
    public b_2 w;

    public Breadcrumbs(Context context, AttributeSet attrs) {
        super(context, attrs);
        n = new LinearLayout(context);
        n.setOrientation(LinearLayout.HORIZONTAL);
        addView(n, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one item per folder of fullPath, "/" first, and scrolls to the last one. */
    public void setBreadcrumb(String fullPath) {
        q = fullPath;
        n.removeAllViews();
        addItem("/");
        for (String dir : fullPath.split("/")) {
            if (!dir.isEmpty()) {
                addItem(dir);
            }
        }
        b();
    }

    /**
     * Items get no click listener in this stub, so w is never told of a click, unlike commons,
     * whose items report the clicked index.
     */
    private void addItem(String name) {
        TextView item = new TextView(getContext());
        item.setText(name);
        n.addView(item);
    }

    /** Scrolls so that the last item shows. */
    public void b() {
        post(() -> fullScroll(FOCUS_RIGHT));
    }
}
