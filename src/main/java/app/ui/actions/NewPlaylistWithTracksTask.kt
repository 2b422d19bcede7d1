/*
 * A zero-argument function that switches to the UI thread to open NewPlaylistDialog. When that
 * dialog reports a new playlist id, the referenced tracks are rewritten for that id and inserted
 * on BackgroundExecutor, and then the sheet is closed.
 */
package app.ui.actions

import android.widget.Toast
import app.playback.AppConfig
import com.google.android.material.bottomsheet.BottomSheetDialog
import helpers.BackgroundExecutor
import kotlin.jvm.internal.Ref
import models.Track
import app.ui.dialogs.NewPlaylistDialog

import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity

/**
 * "New playlist" in the track list's add-to-playlist sheet (ActionClickListener kind 1): opens the
 * new-playlist dialog; the new playlist gets the tracks held by [tracks] and the sheet closes.
 */
class NewPlaylistWithTracksTask(val tracks: Ref.ObjectRef<*>, val activity: TracksActivity, val dialog: BottomSheetDialog) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread {
            NewPlaylistDialog(activity, null, { id: Any ->
                val toAdd = ArrayList<Track>()
                for (track in tracks.element as List<*>) {
                    track as Track
                    // The Track objects in tracks.element are changed in place, so the caller's
                    // list also sees id 0 and the new playlistId.
                    track.id = 0
                    track.playlistId = id as Int
                    toAdd.add(track)
                }
                // The toast and dismiss below run without waiting for this insert to finish.
                BackgroundExecutor.execute { AppConfig.getPlaylistItemDao(activity).insertAll(toAdd) }
                Toast.makeText(activity, activity.resources.getString(R.string.codding_Added_Successfully), Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            })
        }
    }
}
