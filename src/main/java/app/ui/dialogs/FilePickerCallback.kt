/*
 * A clicked folder becomes the dialog's currentPath and its list is reloaded. Any other row is
 * ignored.
 */
package app.ui.dialogs

import app.files.FileItem

// A row click of the folder picker: a folder opens in the dialog.
class FilePickerCallback(val dialog: FilePickerDialog) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if ((item as FileItem).isDirectory) {
            dialog.currentPath = item.path
            dialog.tryUpdateItems()
        }
    }
}
