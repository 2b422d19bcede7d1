/*
 * AppCompatSpinner subclass whose constructor passes null context, null attributes and style zero.
 */
package app.views.listeners;

import androidx.appcompat.widget.AppCompatSpinner;

public final class DummySpinner extends AppCompatSpinner {
	protected DummySpinner() {
		super(null, null, 0);
	}
}
