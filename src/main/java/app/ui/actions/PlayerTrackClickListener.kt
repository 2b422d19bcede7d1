/*
 * Each instance carries a TrackActivity, a Track and a fixed action id, and onClick runs only that
 * id's branch. Short branches call activity methods, send play/pause, start drive mode or set the
 * ringtone. Share builds a content URI, while ScanTrackFileTask and artwork loading run on
 * BackgroundExecutor. Ids 3, 4 and 10 inflate bottom sheets and wire their rows to new instances
 * of this class, PlayerControlsClickListener, PlayerSheetClickListener and shared listeners,
 * passing the same activity and track down. MusicService state (isInitialized, currentTrack,
 * queue, drive mode) is read when tapped, not at construction, so a listener follows the player's
 * current state.
 */
package app.ui.actions

import android.content.Intent
import android.media.MediaExtractor
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.simplemobiletools.commons.views.MyRecyclerView
import java.io.File
import java.io.IOException
import java.util.Date
import kotlin.jvm.internal.Ref
import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService
import musicplayer.audioplayer.mp3player.musicapps.views.DriveModeActivity
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller
import musicplayer.audioplayer.mp3player.musicapps.views.MarqueeTextView
import app.clicks.ClickHandler
import app.util.CommonUtils
import app.util.FileUtils
import extensions.ContextUtils
import logging.AppLog
import models.Track
import app.playback.AppConfig
import ringtone.RingtoneSetter
import app.tracks.actions.QueueAdapter
import app.ui.dialogs.WriteSettingsClickListener
import helpers.BackgroundExecutor

// One listener class for all track screen buttons; the action id selects the handler.
class PlayerTrackClickListener(private val activity: TrackActivity, private val track: Track, private val action: Int) : View.OnClickListener {
    /**
     * The action id fixed at construction picks one branch; ids not listed here fall through to
     * opening the add-to-playlist screen for this track.
     */
    override fun onClick(view: View) {
        // Ids 3 and 4 build sheets whose rows get new instances of this class with ids 7 to 11, so
        // the same activity and track pass down into the nested sheets.
        when (action) {
            0 -> {
                // While the service is not yet initialized it is started with this track's id;
                // once it is running, only a play/pause toggle is sent.
                if (!MusicService.isInitialized) {
                    // The Intent names MusicService explicitly, so only that service class
                    // receives it.
                    val intent = Intent(activity, MusicService::class.java)
                    intent.action = "musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK"
                    intent.action = "musicplayer.audioplayer.mp3player.musicapps.action.INIT"
                    // Only the track's id goes along, under the key track_id, not the Track
                    // object.
                    intent.putExtra("track_id", track.id)
                    activity.startService(intent)
                } else {
                    // This branch runs whenever isInitialized is true, whatever track this
                    // listener holds, so it toggles the current playback rather than starting this
                    // track.
                    AppConfig.sendIntent(activity, "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE")
                }
            }
            1 -> {
                // The file is shared as a content URI from this app's FileProvider, with read
                // permission granted to whichever app receives it.
                val file = File(track.path)
                // The URI is built with the application context. Its authority is the package name
                // plus .provider, which must match a FileProvider declared for this app.
                val applicationContext = activity.applicationContext
                val intent = try {
                    Intent().setAction(Intent.ACTION_SEND)
                        .putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(
                                applicationContext,
                                applicationContext.applicationContext.packageName + ".provider",
                                file
                            )
                        )
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .setType("audio/*")
                        .putExtra(Intent.EXTRA_TEXT, applicationContext.resources.getString(R.string.new_app_link))
                } catch (e: IllegalArgumentException) {
                    // getUriForFile throws IllegalArgumentException when the path is outside the
                    // provider's configured roots; a toast is shown and no chooser opens.
                    e.printStackTrace()
                    Toast.makeText(applicationContext, "Could not share this file.", Toast.LENGTH_SHORT).show()
                    return
                }
                // createChooser makes the system show a picker titled by codding_Share_Music_File
                // each time, instead of using a default app.
                activity.startActivity(
                    Intent.createChooser(intent, activity.resources.getString(R.string.codding_Share_Music_File))
                )
            }
            // Scanning runs on the background executor so the click returns at once.
            2 -> BackgroundExecutor.execute(ScanTrackFileTask(activity, track))
            3 -> {
                // The sheet opens only while a track is current; otherwise this click does
                // nothing.
                if (MusicService.currentTrack != null) {
                    // The labels in this sheet describe MusicService.currentTrack, while the
                    // action rows below carry this listener's own track.
                    val sheetView =
                        activity.layoutInflater.inflate(R.layout.bottom_sheet_more_opt, null)
                    // Drive mode, ringtone, sleep timer and details reuse this class with ids 7,
                    // 8, 9 and 10; go-to-album and delete get EmptyClickListener.
                    val dialog = BottomSheetDialog(activity)
                    dialog.setContentView(sheetView)
                    // Title, album and artist labels are set after the art load has been queued,
                    // so the text can appear before the artwork.
                    val imageView =
                        sheetView.findViewById<View>(R.id.current_track_imageNew) as ImageView
                    // The size is boxed in an IntRef, so PlayerArtworkLoader receives a holder
                    // object rather than a bare int.
                    val artSize = Ref.IntRef()
                    // Art is capped at half the screen height: on a 2400 px tall screen the size
                    // is at most 1200 px, whatever top_art_height is.
                    artSize.element = Math.min(
                        activity.resources.getDimension(R.dimen.top_art_height).toInt(),
                        ContextUtils.getScreenSize(activity).y / 2
                    )
                    // Artwork loads on the background executor into imageView.
                    BackgroundExecutor.execute(
                        PlayerArtworkLoader(
                            activity, imageView, artSize
                        )
                    )
                    (sheetView.findViewById<View>(R.id.current_track_label_bottomSheet) as MarqueeTextView).text =
                        MusicService.currentTrack!!.title
                    (sheetView.findViewById<View>(R.id.idTextViewAlbumNameCurrentSongNew) as TextView).text =
                        MusicService.currentTrack!!.album
                    (sheetView.findViewById<View>(R.id.idTextViewArtistNameCurrentSongNew) as TextView).text =
                        MusicService.currentTrack!!.artist
                    (sheetView.findViewById<View>(R.id.idPlaybackSpeedLinearLayout) as LinearLayout).setOnClickListener(
                        PlayerControlsClickListener(activity, 11)
                    )
                    (sheetView.findViewById<View>(R.id.idGoToAlbumLinearLayout) as LinearLayout).setOnClickListener(
                        EmptyClickListener.instance
                    )
                    (sheetView.findViewById<View>(R.id.idDriveModeLinearLayout) as LinearLayout).setOnClickListener(
                        PlayerTrackClickListener(activity, track, 7)
                    )
                    (sheetView.findViewById<View>(R.id.idSetAsRingToneLinearLayout) as LinearLayout).setOnClickListener(
                        PlayerTrackClickListener(activity, track, 8)
                    )
                    (sheetView.findViewById<View>(R.id.idSleepTimerLinearLayout) as LinearLayout).setOnClickListener(
                        PlayerTrackClickListener(activity, track, 9)
                    )
                    (sheetView.findViewById<View>(R.id.idDeleteFromDeviceLinearLayout) as LinearLayout).setOnClickListener(
                        EmptyClickListener.instance
                    )
                    (sheetView.findViewById<View>(R.id.idDetailsLinearLayout) as LinearLayout).setOnClickListener(
                        PlayerTrackClickListener(activity, track, 10)
                    )
                    (sheetView.findViewById<View>(R.id.idSystemVolumeLinearLayout) as LinearLayout).setOnClickListener(
                        PlayerSheetClickListener(activity, dialog, 0)
                    )

                    // The sheet is shown only after every row is wired. The volume row was given
                    // this same dialog so that PlayerSheetClickListener index 0 can dismiss it
                    // after opening the volume panel.
                    dialog.show()
                }
            }
            // Unlike id 3, this branch has no current-track check, so the queue sheet opens even
            // when nothing is playing.
            4 -> {
                val sheetView =
                    activity.layoutInflater.inflate(R.layout.bottom_sheet_dialog_playlist, null)
                val recyclerView =
                    sheetView.findViewById<View>(R.id.queue_list) as MyRecyclerView
                val fastScroller =
                    sheetView.findViewById<View>(R.id.queue_fastscroller) as FastScroller
                val shuffleLabel =
                    sheetView.findViewById<View>(R.id.idShuffleRepeatTextView) as TextView
                val addToPlaylistButton =
                    sheetView.findViewById<View>(R.id.idAddQueueList) as ImageView
                val dialog = BottomSheetDialog(activity)
                dialog.setContentView(sheetView)
                val displayMetrics = activity.resources.displayMetrics
                // The sheet peeks at 88% of the screen height, e.g. 2000 px gives 1760 px.
                val sheetHeight = (displayMetrics.heightPixels.toDouble() * 0.88).toInt()
                // The behavior comes from the parent that setContentView created, so this must
                // follow setContentView.
                val bottomSheetBehavior = BottomSheetBehavior.from(sheetView.parent as View)
                // STATE_EXPANDED opens the sheet at full height. The 88% peek height is where it
                // settles when dragged down to the collapsed state.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.peekHeight = sheetHeight

                // Any exception while building or refreshing the queue list is swallowed, and the
                // rest of the sheet is still set up and shown.
                runCatching {
                    // A missing adapter gets a new QueueAdapter over MusicService.queue. An
                    // existing adapter is only told that its data changed, and no new scroll
                    // happens.
                    val adapter = recyclerView.adapter
                    if (adapter == null) {
                        val queue = MusicService.queue
                        recyclerView.adapter =
                            QueueAdapter(dialog, activity, queue, recyclerView) {}
                        // The layout animation plays on the next layout pass, which the new
                        // adapter brings.
                        recyclerView.scheduleLayoutAnimation()
                        // Scroll the queue to the track that is playing now
                        val currentIndex =
                            MusicService.queue.indexOfFirst { it.id == MusicService.currentTrack?.id }
                        // Index 0 is already at the top and -1 means the current track is not in
                        // the queue; neither scrolls.
                        if (currentIndex > 0) {
                            // If the playing track is fifth in the queue, currentIndex is 4 and
                            // the list scrolls to row 4.
                            recyclerView.scrollToPosition(currentIndex)
                        }
                    } else {
                        // notifyDataSetChanged rebinds all visible rows, since it does not say
                        // which items changed.
                        adapter.notifyDataSetChanged()
                    }
                }

                // The count is read when the sheet is built, so a 12-track queue ends the label
                // with (12).
                val shuffleText = activity.resources.getString(R.string.codding_shuffle)
                // The label is the shuffle string directly followed by the queue length in
                // parentheses.
                shuffleLabel.text = "$shuffleText(${MusicService.queue.size})"
                (sheetView.findViewById<View>(R.id.idAddDeleteList) as ImageView)
                    .setOnClickListener(PlayerSheetClickListener(activity, dialog, 2))
                // Id 11 has no branch of its own, so this opens the add-to-playlist screen for
                // this track.
                addToPlaylistButton.setOnClickListener(PlayerTrackClickListener(activity, track, 11))
                // By this point the delete icon opens PlayerSheetClickListener's clear-list
                // confirmation (index 2) with this dialog, and the add button opens the
                // add-to-playlist screen.
                dialog.show()
            }
            // Id 5 and any id without a branch, such as 11, both open add-to-playlist for this
            // track.
            5 -> activity.openAddToPlaylist(track)
            6 -> activity.openSleepTimer(track)
            7 -> {
                val intent = Intent(activity, DriveModeActivity::class.java)
                // The whole Track goes in as an extra, which compiles only because Track is a type
                // putExtra accepts, such as Parcelable or Serializable.
                intent.putExtra("track", track)
                // RESTART_PLAYER is added only when drive mode is not already active; otherwise
                // the activity opens without it.
                if (!MusicService.isDriveMode()) {
                    intent.putExtra("RESTART_PLAYER", true)
                } else {
                    AppLog.log("Already Playing in Drive Mode!!")
                }
                // The activity starts in both cases, and only the RESTART_PLAYER extra differs.
                activity.startActivity(intent)
            }

            // canWrite is checked on every tap, so once the grant is held the dialog no longer
            // appears.
            8 -> {
                // Setting a ringtone needs the write-settings grant; without it the user is asked
                // first, and WriteSettingsClickListener handles the OK button.
                if (!Settings.System.canWrite(activity)) {
                    val dialogBuilder =
                        AlertDialog.Builder(activity)
                    dialogBuilder.setTitle("Set Ring Tone")
                    val builderContext = dialogBuilder.context
                    dialogBuilder.setMessage(builderContext.getText(R.string.dialog_message_set_ringtone))
                    dialogBuilder.setPositiveButton(android.R.string.ok, WriteSettingsClickListener(activity))
                    // Cancel has no listener, so it only closes the dialog and the ringtone is not
                    // set.
                    dialogBuilder.setNegativeButton(android.R.string.cancel, null)
                    val alertDialog = dialogBuilder.create()
                    alertDialog.show()
                } else {
                    // With the grant already held, the ringtone is set straight away with no
                    // confirmation step.
                    RingtoneSetter(activity).setRingtone(track)
                }
            }
            // Id 9 does the same as id 6, and the more-options sheet wires its sleep timer row to
            // 9.
            9 -> activity.openSleepTimer(track)
            10 -> {
                val sheetView = activity.layoutInflater.inflate(R.layout.bottom_sheet_track_info, null)
                val dialog = BottomSheetDialog(activity)
                dialog.setContentView(sheetView)
                // Name, size, date and format are read from the file at track.path when the sheet
                // opens. Title, album and duration come from the Track object.
                val file = File(track.path)
                val extractor = MediaExtractor()
                // A failed setDataSource is only logged; the details sheet is still filled from
                // the file and the track and then shown.
                try {
                    extractor.setDataSource(track.path)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                extractor.release()

                (sheetView.findViewById<View>(R.id.idSongNameTrackInfo) as TextView).text =
                    track.title
                (sheetView.findViewById<View>(R.id.idFileNameTrackInfo) as TextView).text =
                    file.name
                (sheetView.findViewById<View>(R.id.idFileLocationTrackInfo) as TextView).text =
                    track.path
                // Bytes divided twice by 1024, e.g. 5,242,880 bytes shows as "5.00Mb"; the decimal
                // separator follows the default locale.
                val sizeInMb = file.length().toDouble() / 1024.0 / 1024
                (sheetView.findViewById<View>(R.id.idFileSizeTrackInfo) as TextView).text =
                    String.format("%.2f", sizeInMb) + "Mb"
                // File.lastModified returns 0 for a missing file, so the date shown is then the
                // epoch.
                val lastModified = file.lastModified()
                // Date.toString uses the default time zone and its own fixed pattern, not a
                // locale-aware date format.
                val date = Date(lastModified)
                (sheetView.findViewById<View>(R.id.idFileDateTrackInfo) as TextView).text =
                    date.toString()
                (sheetView.findViewById<View>(R.id.idFileTitleTrackInfo) as TextView).text =
                    track.title
                (sheetView.findViewById<View>(R.id.idFileFormatTrackInfo) as TextView).text =
                    FileUtils.getFormat(file)
                (sheetView.findViewById<View>(R.id.idFileLengthTrackInfo) as TextView).text =
                    CommonUtils.formatDuration(track.duration, false, 1)
                (sheetView.findViewById<View>(R.id.idFileAlbumTrackInfo) as TextView).text =
                    track.album
                (sheetView.findViewById<View>(R.id.idFileTypeTrackInfo) as TextView).text =
                    activity.resources.getString(R.string.file_audio)
                ((sheetView.findViewById<View>(R.id.idOkTextTrackInfo)) as TextView).setOnClickListener(
                    DismissSheetListener(dialog, 0)
                )
                (sheetView.findViewById<View>(R.id.idTextViewAdvanceInfo) as TextView).setOnClickListener(
                    ClickHandler(sheetView, activity)
                )
                // OK is wired to DismissSheetListener with this dialog, and the advanced-info text
                // to ClickHandler with the sheet view and activity.
                dialog.show()
            }
            else -> activity.openAddToPlaylist(track)
        }
    }
}
