/*
 * isHidden is set before the reload so tryUpdateItems keeps folders whose names start with a dot.
 * The button is hidden because the flag is never cleared here.
 */
package app.ui.dialogs

import android.view.View

import com.simplemobiletools.commons.views.MyFloatingActionButton

/**
 * The folder picker's show-hidden button, once the app lock let it through (ClickHandler kind 3):
 * the button goes away and the list is read again with hidden folders.
 */
class ShowHiddenFoldersAction(val fab: MyFloatingActionButton, val dialog: FilePickerDialog) : () -> Unit {
    override fun invoke() {
        fab.visibility = View.GONE
        dialog.isHidden = true
        dialog.tryUpdateItems()
    }
}
