/*
 * Looks up one audio file in the MediaStore and returns it as a Track. The path is matched against
 * the data column through queryCursor, and SongCursorMapper receives the shared tracks list, the
 * sort order and the notFound set seeded with every requested path. Each path still in notFound
 * after the queries gets a Track built from titleFor, albumFor and trackNumberFor, with
 * "<unknown>" or 0 where those return null.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import models.Track
import app.playback.AppConfig
import app.ui.albumFor
import app.ui.queryCursor
import app.ui.titleFor
import app.ui.trackNumberFor
import helpers.BackgroundExecutor
import java.io.File

class MediaScanner(private val context: Context) {

    fun queryTracksByPath(path: String): Track {
        val pathList = arrayListOf(path)
        // From Q onward the external volume is addressed through getContentUri; older releases use
        // the fixed EXTERNAL_CONTENT_URI constant.
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        val columns = arrayListOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.ALBUM_ID
        )
        if (BackgroundExecutor.isQPlus())
            columns.add(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
        // Every path starts out as not found; only what is left here after the queries gets a
        // fallback Track below.
        val notFound = HashSet<String>()
        for (filePath in pathList) {
            notFound.add(filePath)
        }

        var tracks = ArrayList<Track>(pathList.size)
        val sortOrder = AppConfig.getConfig(context).trackSorting

        // Query the media store in chunks of at most 50 paths
        for (i in 0..pathList.size / 50) {
            val pathListSublist = pathList.subList(i * 50, minOf((i + 1) * 50, pathList.size))
            // One placeholder per path, so three paths give "IN (?,?,?)" and each path is bound as
            // a selection argument instead of being spliced into the SQL text.
            val where = MediaStore.Audio.Media.DATA + " IN (" + "?" + ",?".repeat(maxOf(pathListSublist.size - 1, 0)) + ")"
            val placeHolders = pathListSublist.toTypedArray()
            context.queryCursor(uri, columns.toTypedArray(), where, placeHolders, callback = SongCursorMapper(0, sortOrder, tracks, notFound))
        }

        for (fileNotFound in notFound) {
            val title = context.titleFor(fileNotFound) ?: "<unknown>"
            val album = context.albumFor(fileNotFound) ?: "<unknown>"
            val trackNumber = context.trackNumberFor(fileNotFound) ?: 0
            val folder = fileNotFound.let { File(it).parent!! }

            val track = Track(
                    0L, 0L, title, album, fileNotFound,
                    trackNumber, "", 0L, "", 0, 0, 0, folder
            )

            // Keyed with the same sort order passed to the mapper, so fallback tracks sort
            // alongside the mapped rows.
            track.sortKey = track.sortKeyFor(sortOrder)
            tracks.add(track)
        }
        // first() throws if the list is empty; rows added by the mapper come before fallback
        // tracks.
        return tracks.first()
    }
}
