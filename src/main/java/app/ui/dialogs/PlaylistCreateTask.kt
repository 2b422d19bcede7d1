/*
 * The when branches are tried in order, so the empty check wins over the name lookup. DAO work
 * stays on the calling thread; only the toasts, the callback and dismiss go through runOnUiThread.
 */
package app.ui.dialogs

import androidx.appcompat.app.AlertDialog
import app.playback.AppConfig
import extensions.ContextUtils
import models.Playlist

import musicplayer.audioplayer.mp3player.musicapps.R

/**
 * Saves the name typed in the new-playlist or rename dialog (ActionClickListener kind 8), off the
 * main thread. An empty name, or another playlist's name, gets a toast and leaves the dialog open;
 * otherwise the dialog's playlist is renamed, or a new one made, its id goes to the callback and
 * the dialog closes.
 */
class PlaylistCreateTask(val playlistDialog: NewPlaylistDialog, val title: String, val alertDialog: AlertDialog) : () -> Unit {
    override fun invoke() {
        val activity = playlistDialog.activity
        val dao = AppConfig.getPlaylistsDao(activity)
        when {
            title.isEmpty() -> activity.runOnUiThread { ContextUtils.showToast(activity, R.string.empty_name) }
            // The lookup is skipped when a rename keeps the same title, e.g. "Road" to "Road". For
            // a new playlist, null never equals title, so any existing name blocks it.
            playlistDialog.playlist?.title != title && dao.findByName(title) != null -> activity.runOnUiThread { ContextUtils.showToast(activity, R.string.name_taken) }
            playlistDialog.playlist != null -> {
                dao.renamePlaylist(playlistDialog.playlist.id, title)
                activity.runOnUiThread {
                    playlistDialog.callback.invoke(playlistDialog.playlist.id)
                    alertDialog.dismiss()
                }
            }
            else -> {
                val playlist = Playlist()
                playlist.title = title
                // The DAO returns the row id as a Long, narrowed to Int for the callback.
                val id = dao.insertPlaylistId(playlist).toInt()
                activity.runOnUiThread {
                    playlistDialog.callback.invoke(id)
                    alertDialog.dismiss()
                }
            }
        }
    }
}
