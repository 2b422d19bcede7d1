package ui.equalizer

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
class PlaylistCreateTask(val builder: AlertDialogBuilder, val title: String, val alertDialog: AlertDialog) : () -> Unit {
    override fun invoke() {
        val activity = builder.activity
        val dao = AppConfig.getPlaylistsDao(activity)
        when {
            title.isEmpty() -> activity.runOnUiThread { ContextUtils.showToast(activity, R.string.empty_name) }
            builder.playlist?.title != title && dao.findByName(title) != null -> activity.runOnUiThread { ContextUtils.showToast(activity, R.string.name_taken) }
            builder.playlist != null -> {
                dao.renamePlaylist(builder.playlist.id, title)
                activity.runOnUiThread {
                    builder.callback.invoke(builder.playlist.id)
                    alertDialog.dismiss()
                }
            }
            else -> {
                val playlist = Playlist()
                playlist.title = title
                val id = dao.insertPlaylistId(playlist).toInt()
                activity.runOnUiThread {
                    builder.callback.invoke(id)
                    alertDialog.dismiss()
                }
            }
        }
    }
}
