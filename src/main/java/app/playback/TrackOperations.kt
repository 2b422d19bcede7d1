/*
 * Collects track helpers for an Activity: assigning tracks to a playlist picked in a dialog,
 * adding them to the shared MusicService.queue, deleting them from the device's MediaStore, and
 * checking network validation. Playlist and queue work is handed to BackgroundExecutor tasks, and
 * those tasks' callbacks post onDone to the UI thread. The delete helpers instead do their work on
 * the caller's thread and then announce changes by posting a QueueChangedEvent on the default
 * EventBus.
 */
@file:JvmName("TrackOperations")

package app.playback

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore
import app.ui.actions.ActivityHost
import org.greenrobot.eventbus.EventBus
import extensions.ContextUtils
import helpers.BackgroundExecutor
import app.ui.actions.EventBusUtils
import models.QueueChangedEvent
import models.Track
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService
import playlists.SelectPlaylistDialog

fun addTracksToChosenPlaylist(activity: Activity, tracks: List<Track>, onDone: () -> Unit) {
    SelectPlaylistDialog(activity) {
        val out = ArrayList<Track>()
        tracks.forEach { t ->
            t.id = 0L
            t.playlistId = it
            out.add(t)
        }
        BackgroundExecutor.execute(SaveAndNotifyTask(activity, out, { onDone() }))
    }
}

fun addMissingTracksToQueue(activity: Activity, tracks: List<Track>, onDone: () -> Unit) {
    tracks.forEach { t ->
        if (MusicService.queue.none { it.mediaStoreId == t.mediaStoreId }) {
            MusicService.queue.add(t)
        }
    }
    BackgroundExecutor.execute(
        SaveQueueTask(ArrayList(MusicService.queue), activity) {
            // onDone is posted to the UI thread, and the trailing null is the callback's return
            // value to the task.
            activity.runOnUiThread { onDone() }; null
        }
    )
}

fun insertNextInQueue(activity: Activity, tracks: List<Track>, onDone: () -> Unit) {
    BackgroundExecutor.execute(
        InsertNextTask(activity, tracks) {
            tracks.forEach { t ->
                // the lookup result is not used
                MusicService.queue.any { it.mediaStoreId == t.mediaStoreId }
            }
            activity.runOnUiThread { onDone() }; null
        }
    )
}

fun insertAllNextInQueue(activity: Activity, tracks: List<Track>, onDone: () -> Unit) {
    BackgroundExecutor.execute(
        QueueTracksTask(activity, tracks) {
            tracks.forEach { t ->
                // the lookup result is not used
                MusicService.queue.any { it.mediaStoreId == t.mediaStoreId }
            }
            activity.runOnUiThread { onDone() }; null
        }
    )
}

fun deleteTracks(context: ActivityHost, tracks: List<Track>, onDone: () -> Unit) {
    val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    tracks.forEach { t ->
        try {
            // Each track is deleted by its MediaStore _id and then its playlist items are removed.
            // An exception on one track is swallowed, so the remaining tracks are still processed.
            context.contentResolver.delete(uri, "_id = ?", arrayOf(t.mediaStoreId.toString()))
            AppConfig.getPlaylistItemDao(context).deleteByTrack(t.mediaStoreId)
        } catch (ignored: Exception) {
        }
    }
    // Queue removal and the event cover every passed track, including those whose delete threw.
    AppConfig.removeFromQueue(context, tracks) { }
    EventBus.getDefault().post(QueueChangedEvent())
    onDone()
}

fun deleteTracksScoped(context: ActivityHost, tracks: List<Track>, onDone: () -> Unit) {
    val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    // With scoped storage, a content URI is built from each mediaStoreId and passed to
    // requestUriAccess. Queue cleanup runs only when the callback reports true; otherwise a deny
    // toast is shown and onDone is not called.
    if (BackgroundExecutor.isScopedStorage()) {
        val uris = ArrayList<Uri>()
        tracks.forEach { t ->
            val itemUri: Uri = ContentUris.withAppendedId(uri, t.mediaStoreId)
            uris.add(itemUri)
        }
        context.requestUriAccess(uris) {
            if (it) {
                AppConfig.removeFromQueue(context, tracks) { EventBusUtils.refreshLibrary(EventBus.getDefault()) }
                EventBus.getDefault().post(QueueChangedEvent())
                onDone()
            } else {
                ContextUtils.showToast(context, R.string.deny_operation)
            }
        }
    } else {
        // Without scoped storage this branch follows the same steps as deleteTracks.
        tracks.forEach { t ->
            try {
                context.contentResolver.delete(uri, "_id = ?", arrayOf(t.mediaStoreId.toString()))
                AppConfig.getPlaylistItemDao(context).deleteByTrack(t.mediaStoreId)
            } catch (ignored: Exception) {
            }
        }
        AppConfig.removeFromQueue(context, tracks) { }
        EventBus.getDefault().post(QueueChangedEvent())
        onDone()
    }
}

fun isNetworkValidated(activity: Activity, context: Context): Boolean {
    return try {
        val cm = context.getSystemService(Activity.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNw = cm.activeNetwork
        val caps = cm.getNetworkCapabilities(activeNw)
        // A null capabilities object makes !! throw, and the catch turns that into false, so the
        // result is true only for a validated active network.
        caps!!.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
