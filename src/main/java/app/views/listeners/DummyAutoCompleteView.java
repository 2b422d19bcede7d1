/*
 * AutoCompleteTextView subclass whose only constructor passes a null Context.
 */
package app.views.listeners;

import android.widget.AutoCompleteTextView;

public final class DummyAutoCompleteView extends AutoCompleteTextView {
	protected DummyAutoCompleteView() {
		super(null);
	}
}
