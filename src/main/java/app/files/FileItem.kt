package app.files

/**
 * A file or folder row of the folder picker; isDirectory is true for a folder.
 */
class FileItem(
    @JvmField val path: String,
    @JvmField val name: String,
    @JvmField val isDirectory: Boolean,
    @JvmField val children: Int,
    @JvmField val size: Long,
    @JvmField val modified: Long,
    @JvmField val mediaStoreId: Int
)
