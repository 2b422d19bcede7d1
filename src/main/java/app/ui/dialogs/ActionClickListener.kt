/*
 * Routes clicks from several screens through one View.OnClickListener. Each secondary constructor
 * stores a fixed kind code and three objects, and onClick casts them back to that constructor's
 * types before running the matching action. The actions create a folder, create or fill playlists,
 * play or resume a track from three list adapters, open a folder's option sheet, and toggle the
 * equalizer. Heavy work goes to BackgroundExecutor as task objects, and list refreshes are posted
 * to a Handler 300 ms later. The casts hold only while the kind code and argument order match the
 * when branch, so any new action needs both a constructor and a branch.
 */
package app.ui.dialogs

import android.content.Intent
import android.media.audiofx.Equalizer
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.simplemobiletools.commons.views.MyEditText
import com.simplemobiletools.commons.views.MyTextView
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref

import app.playback.AppConfig
import app.tracks.actions.AddTrackHandler
import app.tracks.actions.AlbumTracksAdapter
import app.tracks.actions.ArtistAlbumsTracksAdapter
import app.tracks.actions.SaveAddedTracksTask
import app.tracks.actions.FolderAdapter
import app.tracks.actions.RefreshAlbumTracksRunnable
import app.tracks.actions.RefreshSearchResultsRunnable
import app.tracks.actions.RefreshArtistAlbumsTracksRunnable
import app.tracks.actions.RefreshTracksActivityTask
import app.tracks.actions.PlayTrackAction
import app.tracks.actions.PlaySearchResultAction
import app.tracks.actions.PlayPlaylistTracksAction
import app.tracks.actions.PlaylistNameClickListener
import app.tracks.actions.SearchResultsAdapter
import app.ui.actions.NewPlaylistWithTracksTask
import app.ui.listener.AddToNewPlaylistLambda
import extensions.ContextUtils.getPrimaryColor
import extensions.ViewTextUtils.getText
import extensions.hasSafAccess
import extensions.isWritable
import extensions.needsSafAccess
import extensions.ContextUtils.showError as showErrorToast
import extensions.ContextUtils.showToast
import helpers.BackgroundExecutor
import logging.AppLog
import models.Folder
import models.Track
import app.ui.dialogs.NewPlaylistDialog
import ui.equalizer.EqualizerSheet
import app.ui.dialogs.PlaylistCreateTask

import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity

// Click handler shared by several screens; [kind] selects which action runs.
class ActionClickListener private constructor(
    val kind: Int,
    val target: Any,
    val subject: Any,
    val owner: Any
) : View.OnClickListener {

    /**
     * Kind 0: the view holding the folder name field is target, the folder dialog is subject, and
     * the AlertDialog that closes once a folder is picked is owner.
     */
    constructor(view: View, folderDialog: CreateFolderDialog, alertDialog: AlertDialog) : this(0, view, folderDialog, alertDialog)

    /**
     * Kind 1: the tracks arrive wrapped in a Ref.ObjectRef, and the whole ref is passed on to
     * NewPlaylistWithTracksTask unchanged.
     */
    constructor(activity: TracksActivity, tracks: Ref.ObjectRef<*>, dialog: BottomSheetDialog) : this(1, activity, tracks, dialog)

    /**
     * Kinds 2, 5 and 6 take (track, adapter, view) but store the view as target and the track as
     * subject, so onClick reads them back in that swapped order.
     */
    constructor(track: Track, adapter: ArtistAlbumsTracksAdapter, view: View) : this(2, view, track, adapter)

    /**
     * Kind 3: the owner slot holds the Track to add, and the handler supplies the playlist.
     */
    constructor(view: View, addTrackHandler: AddTrackHandler, track: Track) : this(3, view, addTrackHandler, track)

    /**
     * Kind 4 also reorders: the view becomes target, the adapter subject and the folder owner.
     */
    constructor(folderAdapter: FolderAdapter, view: View, folder: Folder) : this(4, view, folderAdapter, folder)

    constructor(track: Track, adapter: SearchResultsAdapter, view: View) : this(5, view, track, adapter)

    constructor(track: Track, adapter: AlbumTracksAdapter, view: View) : this(6, view, track, adapter)

    /**
     * Kind 7: the view is the equalizer sheet's root, searched for the switch, tabs and overlay.
     */
    constructor(view: View, equalizer: Equalizer, equalizerSheet: EqualizerSheet) : this(7, view, equalizer, equalizerSheet)

    constructor(view: View, newPlaylistDialog: NewPlaylistDialog, alertDialog: AlertDialog) : this(8, view, newPlaylistDialog, alertDialog)

    /**
     * Kind 9 is the only code above 8 that any constructor produces, and it is served by the else
     * branch.
     */
    constructor(selectionActivity: SelectionActivity, tracks: ArrayList<*>, dialog: BottomSheetDialog) : this(9, selectionActivity, tracks, dialog)

    /**
     * The clicked view passed in is ignored; every branch works only from the fields fixed at
     * construction.
     */
    override fun onClick(view: View?) {
        when(this.kind) {
            0 -> {

                val v = this.target as View
                val folderDialog = this.subject as CreateFolderDialog
                val alertDialog = this.owner as AlertDialog

                // Checks run in order: empty name, forbidden characters, then an existing entry.
                // Each failure shows a toast and returns, leaving the dialog open.
                val name = getText(v.findViewById<MyEditText>(R.id.folder_name))
                if (name.isEmpty()) {
                    showToast(folderDialog.activity, R.string.empty_name)
                    return
                }

                var valid = true
                // Any one of these characters rejects the name. For example, "a:b" fails at ':'
                // and the loop stops at the first hit.
                val chars = charArrayOf('/', '\n', '\r', '\t', 0.toChar(), '`', '?', '*', '\\', '<', '>', '|', '\"', ':')
                for (c in chars) {
                    if (name.indexOf(c) >= 0) {
                        valid = false
                        break
                    }
                }

                if (!valid) {
                    showToast(folderDialog.activity, R.string.invalid_name)
                    return
                }

                // File.exists is also true for a plain file, so a file with that name counts as
                // taken too.
                val newFolder = File(folderDialog.currentPath, name)
                if (newFolder.exists()) {
                    showToast(folderDialog.activity, R.string.name_taken)
                    return
                }

                val newPath = "${folderDialog.currentPath}/$name"
                try {
                    // Writable with SAF access goes straight to mkdirs. Otherwise needsSafAccess
                    // decides whether to request access, passing a FolderCreateTask as the
                    // follow-up, or to try mkdirs anyway.
                    if (!isWritable(folderDialog.activity, newPath) || !hasSafAccess(folderDialog.activity, newPath)) {
                        if (needsSafAccess(folderDialog.activity, newPath)) {
                            folderDialog.activity.requestAccess(newPath, FolderCreateTask(folderDialog, newPath, alertDialog))
                        } else {
                            // mkdirs returns false when nothing was created; on success the new
                            // path and the AlertDialog go to folderDialog.select.
                            if (File(newPath).mkdirs()) {
                                folderDialog.select(alertDialog, newPath)
                            } else {
                                showToast(folderDialog.activity, R.string.unknown_error_occurred)
                            }
                        }
                    } else if (File(newPath).mkdirs()) {
                        folderDialog.select(alertDialog, newPath)
                    } else {
                        showToast(folderDialog.activity, R.string.unknown_error_occurred)
                    }
                } catch (e: Exception) {
                    // Any exception from the access checks or mkdirs becomes an error toast
                    // instead of escaping onClick.
                    showErrorToast(folderDialog.activity, e)
                }
            }
            1 -> {

                val activity = this.target as TracksActivity
                val tracks = this.subject as Ref.ObjectRef<*>
                val dialog = this.owner as BottomSheetDialog

                // runCatching discards any exception thrown while submitting the task, so a failed
                // submit has no visible effect.
                runCatching {
                    BackgroundExecutor.execute(
                        NewPlaylistWithTracksTask(
                            tracks,
                            activity,
                            dialog
                        )
                    )
                }
            }
            2 -> {

                val track = this.subject as Track
                val adapter = this.owner as ArtistAlbumsTracksAdapter
                val view = this.target as View

                // Tapping the current track opens the player screen if it is playing, or toggles
                // play/pause if not. Any other track replaces the queue with this adapter's list.
                val current = MusicService.currentTrack
                if (current != null && current.id == track.id) {
                    AppLog.log("Already Playing!!!")
                    if (MusicService.isPlaying()) {
                        // Start Activity
                        val intent = Intent(adapter.activity, TrackActivity::class.java)
                        // The track is passed to TrackActivity as a Gson JSON string under the
                        // "track" extra.
                        intent.putExtra("track", com.google.gson.Gson().toJson(track))

                        val playing = MusicService.currentTrack
                        if (playing != null && playing.id == track.id) {
                            intent.putExtra("RESTART_PLAYER", false)
                        } else {
                            intent.putExtra("RESTART_PLAYER", true)
                        }
                        adapter.activity.startActivity(intent)
                    } else {
                        // Play/pause is sent as an action intent. The list refresh runs on this
                        // thread's Handler 300 ms later, with code 1 here and 2 after a new queue.
                        AppConfig.sendIntent(adapter.activity, "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE")
                        Handler().postDelayed(RefreshArtistAlbumsTracksRunnable(adapter, 1), 300)
                    }
                } else {
                    // The whole adapter list becomes the queue, and PlayTrackAction is given the
                    // tapped track to start.
                    AppConfig.saveQueue(adapter.activity, adapter.tracks, PlayTrackAction(adapter, track))
                    // The tapped row's title is tinted with the primary color at once, before the
                    // delayed refresh redraws the list.
                    val titles = arrayOf(view.findViewById<TextView>(R.id.track_title))
                    for (title in titles) {
                        title.setTextColor(getPrimaryColor(view.context))
                    }
                    Handler().postDelayed(RefreshArtistAlbumsTracksRunnable(adapter, 2), 300)
                }

            }
            3 -> {

                val view                =       this.target                     as                  View
                val addTrackHandler     =       this.subject                    as                  AddTrackHandler
                val currentTrack        =       this.owner                      as                  Track

                // The row's icon switches to a done check as immediate feedback, before the save
                // has run.
                view.findViewById<ImageView>(R.id.idMoreAboutSongsAllSongs).setImageResource(R.drawable.ic_round_done_24)

                val addToPlaylist = addTrackHandler.playlist
                val toAddTracks = ArrayList<Track>()
                // These writes change the caller's Track object itself. Its id becomes 0 and its
                // playlistId the target playlist's id before it is queued for saving.
                currentTrack.id = 0
                currentTrack.playlistId = addToPlaylist.id
                toAddTracks.add(currentTrack)

                BackgroundExecutor.execute(
                    SaveAddedTracksTask(addTrackHandler, toAddTracks)
                )
                // The success toast is shown as soon as the save task is queued, not when it
                // completes.
                Toast.makeText(addTrackHandler.activity, addTrackHandler.resources.getString(R.string.codding_Added_Successfully), Toast.LENGTH_SHORT).show()
                // The tracks screen is refreshed only when the handler's host is a TracksActivity;
                // other hosts get no refresh here.
                if (addTrackHandler.host is TracksActivity) {
                    BackgroundExecutor.execute(
                        RefreshTracksActivityTask(addTrackHandler)
                    )
                }

            }
            4 -> {

                val folderAdapter   =       this.subject                as              FolderAdapter
                val view            =       this.target                 as              View
                val folder          =       this.owner                  as              Folder

                // The sheet title is taken from the row's text view, while the path and count come
                // from the Folder model.
                val title = view.findViewById<MyTextView>(R.id.folder_title).text.toString()
                val path = folder.path
                val count: Int = folder.trackCount

                // Bottom sheet with the folder's options
                val viewInflated: View = folderAdapter.inflater.inflate(R.layout.bottom_sheet_folders_opt, null)

                val mBottomSheetDialog = BottomSheetDialog(folderAdapter.activity)
                mBottomSheetDialog.setContentView(viewInflated)
                viewInflated.findViewById<MyTextView>(R.id.idFolder_title).text = title
                // getQuantityString picks the plural form from count and also formats count into
                // it; for example, 1 selects the singular form.
                val countText: String = folderAdapter.resources.getQuantityString(
                    R.plurals.tracks_plural,
                    count,
                    count
                )
                viewInflated.findViewById<MyTextView>(R.id.idplaylist_tracks).text = countText

                // Play the folder
                viewInflated.findViewById<LinearLayout>(R.id.idPlayFolderLinearLayout)
                    .setOnClickListener(
                        PlaylistNameClickListener(
                            folderAdapter,
                            path,
                            mBottomSheetDialog,
                            title
                        )
                    )

                // The sheet is shown only after its texts and click listener are in place.
                mBottomSheetDialog.show()

            }
            5 -> {
                val track = this.subject as Track
                val adapter = this.owner as SearchResultsAdapter
                val view = this.target as View

                // Same flow as kind 2, but for SearchResultsAdapter, using PlaySearchResultAction
                // and RefreshSearchResultsRunnable.
                val current = MusicService.currentTrack
                if (current != null && current.id == track.id) {
                    AppLog.log("Already Playing!!!")
                    if (MusicService.isPlaying()) {
                        // Start Activity
                        val intent = Intent(adapter.activity, TrackActivity::class.java)
                        intent.putExtra("track", com.google.gson.Gson().toJson(track))

                        val playing = MusicService.currentTrack
                        if (playing != null && playing.id == track.id) {
                            intent.putExtra("RESTART_PLAYER", false)
                        } else {
                            intent.putExtra("RESTART_PLAYER", true)
                        }
                        adapter.activity.startActivity(intent)
                    } else {
                        AppConfig.sendIntent(adapter.activity, "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE")
                        Handler().postDelayed(RefreshSearchResultsRunnable(adapter, 1), 300)
                    }
                } else {
                    AppConfig.saveQueue(adapter.activity, adapter.tracks, PlaySearchResultAction(adapter, track))
                    val titles = arrayOf(view.findViewById<TextView>(R.id.track_title))
                    for (title in titles) {
                        title.setTextColor(getPrimaryColor(view.context))
                    }
                    Handler().postDelayed(RefreshSearchResultsRunnable(adapter, 2), 300)
                }

            }
            6 -> {

                val track = this.subject as Track
                val adapter = this.owner as AlbumTracksAdapter
                val view = this.target as View

                // Same flow as kind 2, but for AlbumTracksAdapter; it reuses PlayTrackAction and
                // refreshes through RefreshAlbumTracksRunnable.
                val current = MusicService.currentTrack
                if (current != null && current.id == track.id) {
                    AppLog.log("Already Playing!!!")
                    if (MusicService.isPlaying()) {
                        // Start Activity
                        val intent = Intent(adapter.activity, TrackActivity::class.java)
                        intent.putExtra("track", com.google.gson.Gson().toJson(track))

                        val playing = MusicService.currentTrack
                        if (playing != null && playing.id == track.id) {
                            intent.putExtra("RESTART_PLAYER", false)
                        } else {
                            intent.putExtra("RESTART_PLAYER", true)
                        }
                        adapter.activity.startActivity(intent)
                    } else {
                        AppConfig.sendIntent(adapter.activity, "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE")
                        Handler().postDelayed(RefreshAlbumTracksRunnable(adapter, 1), 300)
                    }
                } else {
                    AppConfig.saveQueue(adapter.activity, adapter.tracks, PlayTrackAction(adapter, track))
                    val titles = arrayOf(view.findViewById<TextView>(R.id.track_title))
                    for (title in titles) {
                        title.setTextColor(getPrimaryColor(view.context))
                    }
                    Handler().postDelayed(RefreshAlbumTracksRunnable(adapter, 2), 300)
                }

            }

            7 -> {

                val view = this.target as View
                val equalizer = this.subject as Equalizer
                val equalizerSheet = this.owner as EqualizerSheet

                // The switch has already flipped when this runs, so checked means the user just
                // turned the equalizer on.
                if (view.findViewById<Switch>(R.id.idSwitchOnOfEqualizer).isChecked) {

                    // The preference and the equalizer are written only when the state actually
                    // changes, so a repeated click makes no extra writes.
                    if (!equalizer.enabled) {
                        AppConfig.getConfig(equalizerSheet.requireContext()).prefs.edit()
                            .putBoolean("were_equalizer_on_off", true).apply()
                        equalizer.enabled = true
                    }

                    view.findViewById<Switch>(R.id.idSwitchOnOfEqualizer).text =
                        equalizerSheet.resources.getString(R.string.on_equalizer) + " "

                    // Turning on re-enables the band controls and tabs and hides the overlay that
                    // covers them while off.
                    val constraintLayout = view.findViewById<ConstraintLayout>(R.id.idConstraintLayoutEqualizer)
                    equalizerSheet.setChildrenEnabled(constraintLayout, true)

                    // Enable Tabs
                    view.findViewById<TabLayout>(R.id.main_tabs_holder_items).isEnabled = true

                    view.findViewById<ConstraintLayout>(R.id.idDisabledLayout).visibility = View.GONE
                } else {

                    // This is the mirror of the on branch, storing false in the same preference
                    // key before disabling the equalizer.
                    if (equalizer.enabled) {
                        AppConfig.getConfig(equalizerSheet.requireContext()).prefs.edit()
                            .putBoolean("were_equalizer_on_off", false).apply()
                        equalizer.enabled = false
                    }

                    view.findViewById<Switch>(R.id.idSwitchOnOfEqualizer).text = equalizerSheet.resources.getString(R.string.off_equalizer) + " "

                    val constraintLayout = view.findViewById<ConstraintLayout>(R.id.idConstraintLayoutEqualizer)
                    equalizerSheet.setChildrenEnabled(constraintLayout, false)

                    // Disable Tabs
                    view.findViewById<TabLayout>(R.id.main_tabs_holder_items).isEnabled = false

                    // The overlay is made visible and brought to the front so it draws above the
                    // disabled controls.
                    view.findViewById<ConstraintLayout>(R.id.idDisabledLayout).visibility = View.VISIBLE
                    view.findViewById<ConstraintLayout>(R.id.idDisabledLayout).bringToFront()
                }
            }

            8 -> {

                val view = this.target as View
                val newPlaylistDialog = this.subject as NewPlaylistDialog
                val alertDialog = this.owner as AlertDialog

                // The raw title goes to PlaylistCreateTask on the background executor, and no
                // check is made on it here.
                val title = getText(view.findViewById<MyEditText>(R.id.new_playlist_title))

                BackgroundExecutor.execute(
                    PlaylistCreateTask(
                        newPlaylistDialog,
                        title,
                        alertDialog
                    )
                )
            }
            else -> {

                val selectionActivity = this.target as SelectionActivity
                // This cast to ArrayList<Track> is unchecked: element types are not verified at
                // runtime, so a wrong element fails only where it is later used.
                val songs = this.subject as ArrayList<Track>
                val mBottomSheetDialog = this.owner as BottomSheetDialog

                // Only the constructor is called and the instance is not kept;
                // AddToNewPlaylistLambda carries the activity, songs and sheet into the dialog's
                // callback.
                NewPlaylistDialog(
                    selectionActivity,
                    null,
                    AddToNewPlaylistLambda(
                        selectionActivity,
                        songs,
                        mBottomSheetDialog
                    )
                )

            }
        }
    }
}
