/*
 * Context helpers for reading media. queryCursor walks every row of a ContentResolver query, and
 * the tag readers open one file with MediaMetadataRetriever and read a single key each.
 */
package app.ui

import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri

/**
 * Runs the query and hands the callback each row in turn; the cursor is closed afterwards.
 */
fun Context.queryCursor(
    uri: Uri,
    projection: Array<String>,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    callback: (cursor: Cursor) -> Any?
) {
    // A null cursor means no callback, and an empty one skips it too because moveToFirst is false.
    // use closes the cursor even if the callback throws, and the callback's results are discarded.
    contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
        if (cursor.moveToFirst()) {
            do {
                callback(cursor)
            } while (cursor.moveToNext())
        }
    }
}

/** The title tag of the file, or null when it has none or cannot be read. */
fun Context.titleFor(path: String): String? = metadataFor(path, MediaMetadataRetriever.METADATA_KEY_TITLE)

/** The album tag of the file, or null when it has none or cannot be read. */
fun Context.albumFor(path: String): String? = metadataFor(path, MediaMetadataRetriever.METADATA_KEY_ALBUM)

/** The track number tag of the file ("3" or "3/12" gives 3), or null. */
fun Context.trackNumberFor(path: String): Int? =
    metadataFor(path, MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER)?.substringBefore('/')?.trim()?.toIntOrNull()

/**
 * Any Exception from setDataSource or extractMetadata gives null, and finally releases the
 * retriever on every path. For trackNumberFor, "07/10" becomes "07" and then 7, while "B2" gives
 * null.
 */
private fun metadataFor(path: String, key: Int): String? {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(path)
        retriever.extractMetadata(key)
    } catch (e: Exception) {
        null
    } finally {
        retriever.release()
    }
}
