/*
 * Base for dialogs that keep their inflated view in a public field and leave click handling to
 * subclasses.
 */
package dialogs;

import android.view.View;

/**
 * A dialog whose view hands its clicks to onViewClicked (OwnerClickListener kind 7).
 */
public abstract class PopupDialog {
    public View view;

    public abstract void onViewClicked(View view);
}
