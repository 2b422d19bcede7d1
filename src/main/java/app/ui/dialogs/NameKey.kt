/*
 * lowercase() uses the invariant locale, so the order does not change with the device language.
 */
package app.ui.dialogs

import app.files.FileItem

// Second sort key of the folder picker: the name, ignoring case.
object NameKey : (FileItem) -> Comparable<*>? {
    override fun invoke(item: FileItem): Comparable<*> = item.name.lowercase()
}
