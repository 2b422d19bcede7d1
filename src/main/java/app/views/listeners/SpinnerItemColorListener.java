/*
 * Wraps an item-selected listener. Each selection first sets the selected row's text to a fixed
 * color, then calls the wrapped listener if one was given.
 */
package app.views.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public final class SpinnerItemColorListener implements AdapterView.OnItemSelectedListener {
    public final int color;
    public final AdapterView.OnItemSelectedListener listener;

    public SpinnerItemColorListener(int color, AdapterView.OnItemSelectedListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A null view skips the recolor; a non-null view that is not a TextView throws
        // ClassCastException.
        if (view != null) {
            TextView textView = (TextView) view;
            textView.setTextColor(this.color);
        }

        AdapterView.OnItemSelectedListener listener = this.listener;
        if (listener != null) {
            listener.onItemSelected(parent, view, position, id);
        }

    }

    /**
     * Nothing-selected events are not forwarded to the wrapped listener.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
