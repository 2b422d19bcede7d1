/*
 * Loads all playlists on BackgroundExecutor and then, on the UI thread, fills the radio group with
 * one button per playlist and shows an AlertDialog around the already inflated view. dialog stays
 * null until that UI-thread step runs, so anything that closes the picker must allow for null.
 */
package playlists

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog

import com.simplemobiletools.commons.views.MyCompatRadioButton

import app.clicks.ClickHandler
import app.playback.AppConfig
import helpers.BackgroundExecutor
import models.Playlist

import musicplayer.audioplayer.mp3player.musicapps.R

/**
 * The "add to playlist" picker: one radio row per playlist, read off the main thread, and a
 * "new playlist" row. A row hands its playlist id to callback (ClickHandler kind 26); the new row
 * opens the new-playlist dialog, whose playlist id goes to callback too (kind 25).
 */
class SelectPlaylistDialog(val activity: Activity, val callback: (Int) -> Unit) {
    /**
     * Set in initDialog just before show(). NewPlaylistCallback dismisses through it with ?., so
     * it skips the dismissal while this is still null.
     */
    var dialog: AlertDialog? = null
    private val view: View = activity.layoutInflater.inflate(R.layout.dialog_select_playlist, null)

    init {
        // getAll runs off the main thread because Room refuses queries there. The list reaches
        // initDialog through runOnUiThread because views may only be touched on the UI thread.
        BackgroundExecutor.execute {
            val playlists = AppConfig.getPlaylistsDao(activity).getAll()
            activity.runOnUiThread { initDialog(playlists) }
        }
    }

    private fun initDialog(playlists: List<Playlist>) {
        val holder = view.findViewById<RadioGroup>(R.id.dialog_select_playlist_linear)
        // Buttons appear in the order getAll returns. An empty list leaves only the new-playlist
        // row.
        for (playlist in playlists) {
            val radio = MyCompatRadioButton(activity, null)
            radio.text = playlist.title
            radio.setOnClickListener(ClickHandler(this, playlist))
            holder.addView(radio, RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        view.findViewById<View>(R.id.dialog_select_playlist_new_radio).setOnClickListener(ClickHandler(view, this))
        val alertDialog = AlertDialog.Builder(activity).setView(view).create()
        dialog = alertDialog
        alertDialog.show()
    }
}
