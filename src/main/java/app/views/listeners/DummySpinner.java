package app.views.listeners;

import androidx.appcompat.widget.y_2;

public final class DummySpinner extends y_2 {
	/**
	 * Final class with a protected constructor, so only code in this package can create one.
	 */
	protected DummySpinner() {
		super(null, null, 0);
	}
}
