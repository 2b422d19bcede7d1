/*
 * Folders map to false, which sorts before true, so they come first.
 */
package app.ui.dialogs

import app.files.FileItem

// Sort key of the folder picker: folders first.
object FoldersFirstKey : (FileItem) -> Comparable<*>? {
    override fun invoke(item: FileItem): Comparable<*> = !item.isDirectory
}
