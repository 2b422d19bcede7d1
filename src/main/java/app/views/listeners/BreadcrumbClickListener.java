/*
 * Click handler for a Breadcrumbs view, where type selects one of two behaviours. Both look up the
 * child of n at index and stop if there is none. Type 0 then passes index to a() on w. Any other
 * type also requires the clicked view to be that child. It then reads a FileItem path from the
 * view's tag. It calls b() instead of w when that path, trimmed of trailing slashes, equals q
 * trimmed the same way.
 */
package app.views.listeners;

import android.view.View;

import com.simplemobiletools.commons.views.Breadcrumbs;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import app.files.FileItem;

public final class BreadcrumbClickListener implements View.OnClickListener {
    public final Breadcrumbs breadcrumbs;
    public final int index;
    public final int type;

    public BreadcrumbClickListener(Breadcrumbs breadcrumbs, int index, int type) {
        this.type = type;
        this.breadcrumbs = breadcrumbs;
        this.index = index;
    }

    @Override  //android.view.View.OnClickListener
    public final void onClick(View v) {
        switch(this.type) {
            case 0: {
                Breadcrumbs breadcrumbs = this.breadcrumbs;
                int index = this.index;
                Intrinsics.checkNotNullParameter(breadcrumbs, "this$0");
                // A null child, for instance when index is at or past the child count, ends the
                // click with no effect.
                boolean hasChild = breadcrumbs.n.getChildAt(index) != null;
                if(!hasChild) {
                    return;
                }
                Breadcrumbs.b_2 b = breadcrumbs.w;
                // When w is unset the click is dropped.
                if(b == null) {
                    return;
                }
                b.a(index);
                return;
            }
            default: {
                Breadcrumbs breadcrumbs = this.breadcrumbs;
                int index = this.index;
                Intrinsics.checkNotNullParameter(breadcrumbs, "this$0");
                boolean hasChild = breadcrumbs.n.getChildAt(index) != null;
                if(!hasChild) {
                    return;
                }

                // Stops when the view at position index is not the one that was clicked.
                boolean isSameView = Intrinsics.areEqual(breadcrumbs.n.getChildAt(index), v);
                if(!isSameView) {
                    return;
                }

                String path = null;
                // A tag that is missing or not a FileItem leaves path null; null never equals the
                // non-null trimmed q, so such clicks go to w.
                Object item = v.getTag();
                if(item instanceof FileItem) {
                    //ignore
                } else {
                    item = null;
                }

                FileItem fileItem = (FileItem) item;
                if(fileItem != null) {
                    path = fileItem.path;
                }

                if(path != null) {
                    // trimEnd removes every trailing '/', so "/music//" becomes "/music".
                    path = StringsKt.trimEnd(path, '/');
                }

                // Both paths go through the same StringsKt.trimEnd call with '/', so they are compared in the
                // same form; a match calls b() and skips the listener.
                String lastPath = StringsKt.trimEnd(breadcrumbs.q, '/');
                if (Intrinsics.areEqual(path, lastPath)) {
                    breadcrumbs.b();
                    return;
                }

                // Reached only when the paths differ.
                Breadcrumbs.b_2 b2 = breadcrumbs.w;
                if(b2 != null) {
                    b2.a(index);
                }
                return;
            }
        }
    }
}
