/*
 * Routes many unrelated click sources through one View.OnClickListener. Each secondary constructor
 * stores a typed target and payload under a fixed numeric kind, and onClick switches on that kind
 * to cast both back and run one action. Most branches fall into a few families: starting a screen
 * with extras or a Gson-serialized model, confirming a queue clear in an AlertDialog, toggling an
 * advanced-info block in a sheet view, opening NewPlaylistDialog and dismissing a bottom sheet,
 * removing one track from the queue, saving a sort choice, and selecting or clearing every track
 * in SelectionActivity. Instances share no state with each other; each click reads only its own
 * kind, target and payload, plus AppConfig preferences in kinds 3 and 6.
 */
package app.clicks

import android.app.AlertDialog
import android.content.Intent
import android.media.audiofx.Equalizer
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog

import com.simplemobiletools.commons.activities.AboutActivity
import com.simplemobiletools.commons.activities.FAQActivity
import com.simplemobiletools.commons.activities.LicenseActivity
import com.simplemobiletools.commons.views.MyCompatRadioButton
import com.simplemobiletools.commons.views.MyFloatingActionButton
import com.simplemobiletools.commons.views.MyRecyclerView

import app.ui.actions.ActivityHost
import actions.AlbumsCancelListener
import app.ui.actions.ClearQueueConfirmListener
import app.ui.actions.DismissDialogListener
import app.ui.actions.PresetSelectCallback

import app.tracks.actions.RefreshLibraryAction
import app.tracks.actions.PostRefreshedEventAction
import app.tracks.actions.RemoveFromQueueAction
import app.tracks.actions.FolderAdapter
import app.tracks.actions.FolderAdapter as PlaylistAdapter
import app.tracks.actions.QueueAdapter
import app.tracks.actions.ArtworkQueueAdapter
import app.tracks.actions.QueueAdapterHost
import app.tracks.actions.NewPlaylistCreatedCallback
import app.tracks.actions.QueueTracksRemovedAction as RemoveTracksCallback
import app.tracks.actions.SearchResultsAdapter
import app.tracks.actions.SelectionTracksAdapter as SelectionAdapter
import app.tracks.actions.ArtistAlbumsTracksAdapter as TrackMenuHost

import helpers.BackgroundExecutor
import app.playback.AppConfig

import app.ui.dialogs.ShowHiddenFoldersAction
import app.ui.dialogs.PropertiesDialog
import app.ui.dialogs.PasswordPromptDialog
import app.ui.dialogs.FilePickerDialog as ProtectedFabDialog
import app.ui.dialogs.RadioChoiceDialog

import models.Album
import models.Artist
import models.Folder
import models.Playlist
import models.Track

import com.google.gson.Gson
import logging.AppLog
import app.util.MiscUtils

import models.License
import models.RadioItem

import playlists.ChangeSortingDialog
import playlists.NewPlaylistCallback
import app.ui.dialogs.NewPlaylistDialog
import playlists.SelectPlaylistDialog

import adapters.BaseListAdapter

import extensions.ContextUtils
import app.util.DialogUtils
import util.ProtectionCallback

import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity
import musicplayer.audioplayer.mp3player.musicapps.activities.EqualizerActivity
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity
import musicplayer.audioplayer.mp3player.musicapps.fragments.TracksFragment
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity

import java.util.ArrayList

/**
 * The primary constructor is private, so every instance comes from a typed secondary constructor.
 * That keeps each kind paired with the argument types its branch casts to. An untyped pairing
 * would only fail at click time, when the unchecked as casts in onClick throw ClassCastException.
 */
class ClickHandler private constructor(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    /**
     * Kind 6 shows the equalizer preset picker. The Equalizer is the target and the activity is
     * the payload, the reverse of most view-plus-host pairs.
     */
    constructor(equalizer: Equalizer, activity: EqualizerActivity) : this(6, equalizer, activity)

    constructor(view: View, adapter: QueueAdapterHost) : this(20, view, adapter)

    /**
     * PlaylistAdapter is an import alias of FolderAdapter, so kinds 14, 22 and 23 all take the
     * same adapter type. Overload resolution tells them apart only by the other argument: View,
     * Folder or BottomSheetDialog.
     */
    constructor(view: View, adapter: PlaylistAdapter) : this(23, view, adapter)

    constructor(view: View, adapter: SearchResultsAdapter) : this(19, view, adapter)

    /**
     * TrackMenuHost is an import alias of ArtistAlbumsTracksAdapter. Kind 12 toggles its sheet's
     * info block, and kind 13 opens a new-playlist dialog from it.
     */
    constructor(view: View, adapter: TrackMenuHost) : this(12, view, adapter)

    constructor(view: View, activity: TrackActivity) : this(9, view, activity)

    constructor(view: View, dialog: SelectPlaylistDialog) : this(25, view, dialog)

    constructor(activity: AboutActivity, faqItems: ArrayList<*>) : this(0, activity, faqItems)

    constructor(activity: LicenseActivity, license: License) : this(1, activity, license)

    /**
     * Kind 2 accepts any payload and forwards it untouched to the holder's viewClicked.
     */
    constructor(holder: BaseListAdapter.ViewHolder, any: Any) : this(2, holder, any)

    constructor(dialog: PropertiesDialog, coordinates: String) : this(4, dialog, coordinates)

    constructor(dialog: ProtectedFabDialog, fab: MyFloatingActionButton) : this(3, dialog, fab)

    constructor(activity: ActivityHost, fragment: TracksFragment) : this(27, activity, fragment)

    constructor(adapter: FolderAdapter, folder: Folder) : this(14, adapter, folder)

    constructor(adapter: QueueAdapterHost, dialog: BottomSheetDialog) : this(21, adapter, dialog)

    constructor(adapter: PlaylistAdapter, dialog: BottomSheetDialog) : this(22, adapter, dialog)

    /**
     * Kinds 15 and 16 both remove a single track. The adapter's static type picks the branch:
     * ArtworkQueueAdapter removes directly, and QueueAdapter removes on a background executor.
     */
    constructor(adapter: QueueAdapter, track: Track) : this(16, adapter, track)

    constructor(adapter: SearchResultsAdapter, album: Album) : this(17, adapter, album)

    constructor(adapter: SearchResultsAdapter, artist: Artist) : this(18, adapter, artist)

    constructor(adapter: TrackMenuHost, dialog: BottomSheetDialog) : this(13, adapter, dialog)

    constructor(adapter: ArtworkQueueAdapter, track: Track) : this(15, adapter, track)

    constructor(activity: AlbumsActivity, dialog: BottomSheetDialog) : this(5, activity, dialog)

    constructor(activity: MainActivity, view: View) : this(8, activity, view)

    constructor(activity: MainActivity, dialog: BottomSheetDialog) : this(7, activity, dialog)

    constructor(activity: TracksActivity, view: View) : this(11, activity, view)

    constructor(activity: TracksActivity, dialog: BottomSheetDialog) : this(10, activity, dialog)

    /**
     * Kind 28 has no case of its own in onClick, so it is handled by the else branch.
     */
    constructor(activity: SelectionActivity, track: ArrayList<*>) : this(28, activity, track)

    constructor(dialog: ChangeSortingDialog, bottomSheet: BottomSheetDialog) : this(24, dialog, bottomSheet)

    /**
     * The SelectPlaylistDialog is the target here but the payload in kind 25, so onClick casts it
     * from the other field.
     */
    constructor(dialog: SelectPlaylistDialog, playlist: Playlist) : this(26, dialog, playlist)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val self = target as AboutActivity
                val faq = payload as ArrayList<*>
                var intent = Intent(self.applicationContext, FAQActivity::class.java)
                // The icon id list and launcher name this About screen was started with are
                // forwarded, with defaults when they are absent, so FAQActivity always receives
                // both extras alongside the FAQ list.
                intent.putExtra("app_icon_ids", self.intent.getIntegerArrayListExtra("app_icon_ids") ?: ArrayList<Any>())
                intent.putExtra("app_launcher_name", self.intent.getStringExtra("app_launcher_name") ?: "")
                intent.putExtra("app_faq", faq)
                self.startActivity(intent)
            }
            1 -> {
                val self = target as LicenseActivity
                val lic = payload as License
                // textId is a string resource id on the License, resolved against the activity
                // before DialogUtils shows it.
                val licenseText = self.getString(lic.textId)
                DialogUtils.showText(self, licenseText)
            }
            2 -> {
                val outer = target as BaseListAdapter.ViewHolder
                outer.viewClicked(payload)
            }
            3 -> {
                val dialog = target as ProtectedFabDialog
                val fab = payload as MyFloatingActionButton
                val activity = dialog.activity
                // The action is built before the protection check so that both paths run the same
                // ShowHiddenFoldersAction: directly, or wrapped in ProtectionCallback and handed
                // to the prompt.
                val fabAction = ShowHiddenFoldersAction(fab, dialog)
                // ask for the password first when the app is protected
                if (AppConfig.getConfig(activity).prefs.getBoolean("password_protection", false)) {
                    // The stored hash and protection type are passed to PasswordPromptDialog as
                    // read, and the !! asserts that the preference read returned a non-null value.
                    val pass = AppConfig.getConfig(activity).prefs.getString("password_hash", "")!!
                    val type = AppConfig.getConfig(activity).prefs.getInt("protection_type", 0)
                    val callback = ProtectionCallback(fabAction)
                    PasswordPromptDialog(activity, pass, type, callback)
                } else {
                    fabAction.invoke()
                }
            }
            4 -> {
                val fragment = target as PropertiesDialog
                val coordinates = payload as String
                val activity = fragment.activity
                // Spaces are stripped only from the geo path; the query keeps the full text,
                // URL-encoded. Example: "52.5, 13.4" becomes geo:52.5,13.4?q=52.5%2C%2013.4&z=16,
                // where z=16 is the map zoom level.
                val mapUri = Uri.parse("geo:" + coordinates.replace(" ", "") + "?q=" + Uri.encode(coordinates) + "&z=16")
                val intent = Intent("android.intent.action.VIEW", mapUri)
                ContextUtils.launchActivityIntent(activity, intent)
            }
            5 -> {
                val activity = target as AlbumsActivity
                val sheet = payload as BottomSheetDialog
                val builder: AlertDialog.Builder
                // Kinds 7 and 10 repeat this clear-queue confirmation for MainActivity and
                // TracksActivity. The only difference is that kind 5 uses AlbumsCancelListener for
                // the negative button, while the other two use DismissDialogListener.instance.
                builder = AlertDialog.Builder(activity, R.style.MyDialogThemeNew)
                var msg = ""
                // The message is wrapped in a font tag and parsed by Html.fromHtml, so the text
                // renders in that color.
                msg += "<font color='#a2a2a2'>"
                msg += activity.resources.getString(R.string.codding_clear_list_dialog)
                msg += "</font>"

                // With setCancelable(false), back presses and outside taps do not close the
                // dialog, so the user must choose a button. The bottom sheet goes to
                // ClearQueueConfirmListener along with the activity.
                builder.setMessage(Html.fromHtml(msg))
                    .setCancelable(false)
                    .setPositiveButton(activity.resources.getString(R.string.codding_Clear), ClearQueueConfirmListener(activity, sheet))
                    .setNegativeButton(activity.resources.getString(R.string.cancel), AlbumsCancelListener)
                val alert = builder.create()
                alert.setTitle(activity.resources.getString(R.string.codding_clear_list_title))
                alert.show()

                // AlertDialog.getButton returns the button only once the dialog has been shown, so
                // the positive button is recolored after show().
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.resources.getColor(R.color.new_app_color_green_shade))
            }
            6 -> {
                val equalizer = target as Equalizer
                val activity = payload as EqualizerActivity
                val items = ArrayList<RadioItem>()

                // Each preset index becomes an item whose value equals that index, so a count of 5
                // gives values 0 to 4, and Custom is appended last with value -1.
                val presets = equalizer.numberOfPresets

                for (a in 0 until presets) {
                    val name = equalizer.getPresetName(a.toShort())
                    items.add(RadioItem(a, name))
                }
                val customName = activity.getString(R.string.custom)
                items.add(RadioItem(-1, customName))

                // The stored preset id selects the matching item when the dialog opens. A stored
                // -1 selects Custom.
                val currentPresetId = AppConfig.getConfig(activity).equalizerPreset
                val presetSelectCallback = PresetSelectCallback(activity, equalizer)
                // PresetSelectCallback receives the activity and Equalizer, so the chosen value is
                // handled against the same Equalizer the names were read from.
                RadioChoiceDialog(activity = activity, items = items, selectedValue = currentPresetId, selectCallback = presetSelectCallback)
            }
            7 -> {
                val activity = target as MainActivity
                val sheet = payload as BottomSheetDialog
                val builder: AlertDialog.Builder
                builder = AlertDialog.Builder(activity, R.style.MyDialogThemeNew)
                var msg = ""
                msg += "<font color='#a2a2a2'>"
                msg += activity.resources.getString(R.string.codding_clear_list_dialog)
                msg += "</font>"

                builder.setMessage(Html.fromHtml(msg))
                    .setCancelable(false)
                    .setPositiveButton(activity.resources.getString(R.string.codding_Clear), ClearQueueConfirmListener(activity, sheet))
                    .setNegativeButton(activity.resources.getString(R.string.cancel), DismissDialogListener.instance)
                val alert = builder.create()
                alert.setTitle(activity.resources.getString(R.string.codding_clear_list_title))
                alert.show()

                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.resources.getColor(R.color.new_app_color_green_shade))
            }
            8 -> {
                val activity = target as MainActivity
                val sheetView = payload as View
                // The shuffle ImageView is looked up inside the payload view and passed to
                // shuffleTracks. Kind 11 does the same for TracksActivity.
                val shuffleButton = sheetView.findViewById<ImageView>(R.id.idShufflePlaylist)
                activity.shuffleTracks(shuffleButton)
            }
            9 -> {
                val sheetView = target as View
                val activity = payload as TrackActivity
                // The visibility check drives both the label and the block. A visible block
                // becomes GONE and its label is set to the advance string; otherwise the block
                // becomes VISIBLE and the label is set to Less. Kinds 12, 19, 20 and 23 repeat
                // this toggle, reading strings through their own host's resources.
                if (sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility == View.VISIBLE) {
                    sheetView.findViewById<TextView>(R.id.idTextViewAdvanceInfo).text = activity.resources.getString(R.string.advance)
                    sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility = View.GONE
                } else {
                    sheetView.findViewById<TextView>(R.id.idTextViewAdvanceInfo).text = activity.resources.getString(R.string.Less)
                    sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility = View.VISIBLE
                }
            }
            10 -> {
                val activity = target as TracksActivity
                val sheet = payload as BottomSheetDialog
                val builder: AlertDialog.Builder
                builder = AlertDialog.Builder(activity, R.style.MyDialogThemeNew)
                var msg = ""
                msg += "<font color='#a2a2a2'>"
                msg += activity.resources.getString(R.string.codding_clear_list_dialog)
                msg += "</font>"

                builder.setMessage(Html.fromHtml(msg))
                    .setCancelable(false)
                    .setPositiveButton(activity.resources.getString(R.string.codding_Clear), ClearQueueConfirmListener(activity, sheet))
                    .setNegativeButton(activity.resources.getString(R.string.cancel), DismissDialogListener.instance)
                val alert = builder.create()
                alert.setTitle(activity.resources.getString(R.string.codding_clear_list_title))
                alert.show()

                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.resources.getColor(R.color.new_app_color_green_shade))
            }
            11 -> {
                val activity = target as TracksActivity
                val sheetView = payload as View
                val shuffleButton = sheetView.findViewById<ImageView>(R.id.idShufflePlaylist)
                activity.shuffleTracks(shuffleButton)
            }
            12 -> {
                val sheetView = target as View
                val host = payload as TrackMenuHost
                if (sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility == View.VISIBLE) {
                    // This is the same toggle as kind 9, with strings resolved through the
                    // adapter's resources instead of an activity's.
                    sheetView.findViewById<TextView>(R.id.idTextViewAdvanceInfo).text = host.resources.getString(R.string.advance)
                    sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility = View.GONE
                } else {
                    sheetView.findViewById<TextView>(R.id.idTextViewAdvanceInfo).text = host.resources.getString(R.string.Less)
                    sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility = View.VISIBLE
                }
            }
            13 -> {
                val host = target as TrackMenuHost
                val sheet = payload as BottomSheetDialog
                val activity = host.activity
                // NewPlaylistDialog gets null as its second argument. Kinds 13, 21 and 22 differ
                // only in the callback passed: PostRefreshedEventAction here,
                // NewPlaylistCreatedCallback in 21, and RefreshLibraryAction in 22.
                NewPlaylistDialog(activity, null, PostRefreshedEventAction.INSTANCE)
                // The sheet is dismissed as soon as the new dialog has been constructed; this code
                // does not wait for the playlist to be created.
                sheet.dismiss()
            }
            14 -> {
                val adapter = target as FolderAdapter
                val folder = payload as Folder
                val intent: Intent
                intent = Intent(adapter.activity, TracksActivity::class.java)
                // The whole Folder is serialized with Gson and passed as a JSON string under the
                // folders key. Kinds 17 and 18 use the album and artist keys in the same way.
                val json = Gson().toJson(folder)
                intent.putExtra("folders", json)
                adapter.activity.startActivity(intent)
            }
            15 -> {
                val adapter = target as ArtworkQueueAdapter
                val track = payload as Track
                // The track is wrapped in a one-element list so it can go through the list-based
                // queue removal and the position loop below.
                val removed = MiscUtils.toSingletonList(track)
                val positions = ArrayList<Int>()
                // Action mode is ended before removal. Indices are taken from `adapter.queue` before
                // the tracks are removed, so they refer to the list as it was. A track not found
                // (-1) is skipped.
                adapter.finishActMode()
                for (item in removed) {
                    // A match is by id, not by object identity. Example: if queue ids are [7, 3,
                    // 9] and the track id is 3, index 1 is recorded and positions becomes [1].
                    val index = adapter.queue.indexOfFirst { s -> s.id == item.id }
                    if (index != -1) positions.add(index)
                }
                // RemoveTracksCallback receives the adapter, the removed list and the positions
                // taken before removal, so it works with the indices the rows had.
                AppConfig.removeFromQueue(adapter.activity, removed, RemoveTracksCallback(adapter, removed, positions))
            }
            16 -> {
                val adapter = target as QueueAdapter
                val track = payload as Track
                val tracks = MiscUtils.toSingletonList(track)
                // Unlike kind 15, this branch computes no positions and does not end action mode.
                // It submits RemoveFromQueueAction to BackgroundExecutor, so the removal runs off
                // the click handler.
                BackgroundExecutor.execute(RemoveFromQueueAction(tracks, adapter))
            }
            17 -> {
                val adapter = target as SearchResultsAdapter
                val album = payload as Album
                val intent: Intent
                intent = Intent(adapter.activity, TracksActivity::class.java)
                val json = Gson().toJson(album)
                intent.putExtra("album", json)
                adapter.activity.startActivity(intent)
            }
            18 -> {
                val adapter = target as SearchResultsAdapter
                val artist = payload as Artist
                val intent: Intent
                intent = Intent(adapter.activity, AlbumsActivity::class.java)
                // An artist opens AlbumsActivity rather than TracksActivity, carrying the Gson
                // JSON under the artist key.
                val json = Gson().toJson(artist)
                intent.putExtra("artist", json)
                adapter.activity.startActivity(intent)
            }
            19 -> {
                val sheetView = target as View
                val adapter = payload as SearchResultsAdapter
                if (sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility == View.VISIBLE) {
                    sheetView.findViewById<TextView>(R.id.idTextViewAdvanceInfo).text = adapter.resources.getString(R.string.advance)
                    sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility = View.GONE
                } else {
                    sheetView.findViewById<TextView>(R.id.idTextViewAdvanceInfo).text = adapter.resources.getString(R.string.Less)
                    sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility = View.VISIBLE
                }
            }
            20 -> {
                val sheetView = target as View
                val adapter = payload as QueueAdapterHost
                if (sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility == View.VISIBLE) {
                    sheetView.findViewById<TextView>(R.id.idTextViewAdvanceInfo).text = adapter.resources.getString(R.string.advance)
                    sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility = View.GONE
                } else {
                    sheetView.findViewById<TextView>(R.id.idTextViewAdvanceInfo).text = adapter.resources.getString(R.string.Less)
                    sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility = View.VISIBLE
                }
            }
            21 -> {
                val adapter = target as QueueAdapterHost
                val sheet = payload as BottomSheetDialog
                val activity = adapter.activity
                // This branch has the same flow as kind 13; only the callback differs.
                NewPlaylistDialog(activity, null, NewPlaylistCreatedCallback.INSTANCE)
                sheet.dismiss()
            }
            22 -> {
                val adapter = target as PlaylistAdapter
                val sheet = payload as BottomSheetDialog
                val activity = adapter.activity
                NewPlaylistDialog(activity, null, RefreshLibraryAction.INSTANCE)
                sheet.dismiss()
            }
            23 -> {
                val sheetView = target as View
                val adapter = payload as PlaylistAdapter
                if (sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility == View.VISIBLE) {
                    sheetView.findViewById<TextView>(R.id.idTextViewAdvanceInfo).text = adapter.resources.getString(R.string.advance)
                    sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility = View.GONE
                } else {
                    sheetView.findViewById<TextView>(R.id.idTextViewAdvanceInfo).text = adapter.resources.getString(R.string.Less)
                    sheetView.findViewById<LinearLayout>(R.id.idLinearLayoutAdvanceInfo).visibility = View.VISIBLE
                }
            }
            24 -> {
                val dialog = target as ChangeSortingDialog
                val sheet = payload as BottomSheetDialog
                // The view id of the checked sort button is itself the stored sort value, and the
                // order group adds a flag on top of it.
                var newSorting = dialog.view.findViewById<RadioGroup>(R.id.sorting_dialog_radio_sorting).checkedRadioButtonId
                // the 1024 flag marks descending order
                if (dialog.view.findViewById<RadioGroup>(R.id.sorting_dialog_radio_order).checkedRadioButtonId == R.id.sorting_dialog_radio_descending) {
                    // Example: if the checked sort id were 2, ascending keeps 2 and descending
                    // gives 2 or 1024 = 1026.
                    newSorting = newSorting or 1024
                }
                // When the combined value equals currentSorting, nothing is written and the
                // callback is skipped, but the sheet still closes below.
                if (dialog.currentSorting != newSorting) {
                    // Sorting types outside 0 to 4 store nothing, but the callback still
                    // runs.
                    when (dialog.sortingType) {
                        // Each sortingType writes its own preference key, and apply() commits the
                        // edit asynchronously.
                        0 -> dialog.config.prefs.edit().putInt("track_sorting", newSorting).apply()
                        1 -> dialog.config.prefs.edit().putInt("playlist_sorting", newSorting).apply()
                        2 -> dialog.config.prefs.edit().putInt("playlist_tracks_sorting", newSorting).apply()
                        3 -> dialog.config.prefs.edit().putInt("album_sorting", newSorting).apply()
                        4 -> dialog.config.prefs.edit().putInt("artist_sorting", newSorting).apply()
                    }
                    // The callback runs only after the new value has been queued for writing.
                    dialog.callback.invoke()
                }
                sheet.dismiss()
            }
            25 -> {
                val sheetView = target as View
                val dialog = payload as SelectPlaylistDialog
                val newPlaylistRadio = sheetView.findViewById<MyCompatRadioButton>(R.id.dialog_select_playlist_new_radio)
                // The New radio is unchecked before the dialog opens, so it does not stay
                // selected.
                newPlaylistRadio.isChecked = false
                val activity = dialog.activity
                val callback = NewPlaylistCallback(dialog)
                // NewPlaylistCallback wraps the select dialog so that the outcome of creating a
                // playlist is routed back to it.
                NewPlaylistDialog(activity, null, callback)
            }
            26 -> {
                val dialog = target as SelectPlaylistDialog
                val playlist = payload as Playlist
                // The callback gets the playlist id before the dialog closes. If `dialog.dialog` is
                // null, only the callback runs.
                dialog.callback.invoke(playlist.id)
                dialog.dialog?.dismiss()
            }
            27 -> {
                val host = target as ActivityHost
                val fragment = payload as TracksFragment
                val activity = host as MainActivity
                // The shuffle button comes from the fragment's cached views, and the host is used
                // through its MainActivity type to reach shuffleTracks.
                val shuffleButton = fragment.findCachedViewById(R.id.idShuffleSongsAllSongsFragment) as ImageView
                activity.shuffleTracks(shuffleButton)
            }
            else -> {
                val activity = target as SelectionActivity
                val tracks = payload as ArrayList<Track>
                val positions = ArrayList<Int>()

                // The label's current text decides the action. If it reads ADD ALL, every track is
                // selected and the label becomes Remove; any other text clears the selection and
                // restores ADD ALL.
                if ((activity.findCachedView(R.id.idTextViewAddAll) as TextView).text == "ADD ALL") {
                    (activity.findCachedView(R.id.idTextViewAddAll) as TextView).text = "Remove"

                    for (i in 0 until tracks.size) {
                        // The positions are every index of the payload list. Example: three tracks
                        // give [0, 1, 2].
                        positions.add(i)
                    }

                    // This logs the full positions list, not just its size.
                    AppLog.log("Size->" + positions)

                    val adapter = (activity.findCachedView(R.id.allTracks_List) as MyRecyclerView).adapter
                    (adapter as SelectionAdapter).selectedIdList = positions
                    // A new ArrayList is built from tracks, so later edits to the adapter's
                    // selection do not change the payload list.
                    adapter.selectedTrackList = ArrayList(tracks)
                    adapter.notifyDataSetChanged()

                    // true together with the copied selection reports that everything is now
                    // selected.
                    activity.onSelectionChanged(true, adapter.selectedTrackList)
                } else {
                    (activity.findCachedView(R.id.idTextViewAddAll) as TextView).text = "ADD ALL"

                    val adapter = (activity.findCachedView(R.id.allTracks_List) as MyRecyclerView).adapter
                    // When clearing, selectedIdList becomes the one-element list [-1] rather than
                    // an empty list.
                    positions.add(-1)
                    (adapter as SelectionAdapter).selectedIdList = positions
                    adapter.selectedTrackList = ArrayList()
                    adapter.notifyDataSetChanged()

                    // On clearing, false is passed with the full payload list, not with the
                    // emptied adapter selection.
                    activity.onSelectionChanged(false, tracks)
                }
            }
        }
    }
}
