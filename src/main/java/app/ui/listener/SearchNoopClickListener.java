/*
 * A click listener that does nothing, shared through the single INSTANCE.
 */
package app.ui.listener;

import android.view.View;


public final class SearchNoopClickListener implements View.OnClickListener {

    public static final app.ui.listener.SearchNoopClickListener INSTANCE = new app.ui.listener.SearchNoopClickListener();

    @Override
    public final void onClick(View it) {
    }
}
