/*
 * Packs one deferred action into a Runnable. Each constructor records a kind number, a target
 * object and an argument. run() switches on kind, casts both values back and does the matching
 * work. The work covers delivering a result to a provider slot or a result collector, passing an
 * event to a listener, and refreshing a file picker dialog's list. It also fills property dialog
 * fields, removes selected rows from three adapters, and opens playlist or favourites actions.
 * Which action runs is fixed only by the constructor the caller picks, and instances share no
 * state with each other.
 */
package app.tasks

import android.app.job.JobParameters
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.simplemobiletools.commons.views.Breadcrumbs
import com.simplemobiletools.commons.views.MyRecyclerView
import com.simplemobiletools.commons.views.MyTextView

import app.events.Event
import app.events.EventListener
import app.files.FileItem
import helpers.BackgroundExecutor
import models.Track
import app.providers.ProviderSlot
import app.providers.ResultCollector
import app.providers.UnsetState
import app.results.PendingResult
import app.results.Result
import app.ui.actions.FilePickerAdapter
import app.ui.actions.AddTracksToNewPlaylist
import app.ui.dialogs.FilePickerCallback
import app.ui.dialogs.FilePickerDialog
import app.ui.dialogs.FoldersFirstKey
import app.ui.dialogs.NameKey
import app.ui.dialogs.PropertiesDialog
import app.ui.dialogs.NewPlaylistDialog
import app.ui.listener.AddTracksToFavouritesLambda
import app.ui.listener.MarkCurrentTrackFavouriteLambda
import app.tracks.actions.AlbumTracksAdapter
import app.tracks.actions.AlbumsAdapter
import app.tracks.actions.SearchResultsAdapter
import app.util.parentPath

import musicplayer.audioplayer.mp3player.musicapps.R
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

class TaskRunnable : Runnable {
    // Selects which action run() performs on target and argument.
    @JvmField
    val kind: Int
    /**
     * target is the object acted on and argument the data handed to it. run() casts both according
     * to kind, so a constructor and its branch must agree on types. Only the callback constructor
     * (kind 7) lets target be null.
     */
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any

    /**
     * Each branch casts target and argument back to the exact types its constructor accepted. Kind
     * 13 has no branch of its own and is handled by else.
     */
    override fun run() {
        when (kind) {
            // Kind 0 reports the job finished to the scheduler service; the false argument asks
            // JobService not to reschedule it.
            0 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            1 -> {
                // Kind 1 provides a result exactly once: the slot must still hold UnsetState,
                // otherwise run() throws before touching the slot.
                val targetSlot = target as ProviderSlot
                val result = argument as Result
                val currentCallback: PendingResult.CallbackLambda?
                if (targetSlot.result !== UnsetState.INSTANCE) {
                    throw IllegalStateException("provide() can be called only once.")
                } else {
                    // Under the slot's lock the waiting callback is taken and cleared and the
                    // result stored, so anyone reading the slot afterwards sees the result rather
                    // than a callback.
                    synchronized(targetSlot) {
                        currentCallback = targetSlot.callback
                        targetSlot.callback = null
                        targetSlot.result = result
                    }
                    // The callback is invoked after the lock is released, so it does not run while
                    // holding the slot's monitor.
                    currentCallback!!.onResult(result)
                }
            }

            2 -> {
                val targetResultCollector = target as ResultCollector
                val result = argument as Result
                // Under the collector's lock: while values is null the Result itself is queued
                // unread in pending; once values exists, get() is called and only the value is
                // appended.
                synchronized(targetResultCollector) {
                    if (targetResultCollector.values == null) {
                        targetResultCollector.pending.add(result)
                    } else {
                        targetResultCollector.values.add(result.get())
                    }
                }
            }

            3 -> {
                // Kind 3 delivers the event to the listener stored as the map entry's key; the
                // entry's value is not read.
                val targetEntry = target as Map.Entry<*, *>
                val event = argument as Event
                (targetEntry.key as EventListener).onEvent(event)
            }

            4 -> {
                // Kind 4 refreshes the file picker with a freshly listed set of items.
                val targetDialog = target as FilePickerDialog
                val items = argument as ArrayList<FileItem>
                // True when at least one item is a directory; an empty list gives false.
                val hasFolder = items.any {
                    it.isDirectory
                }
                // With no folder and none of these dialog flags set, the list is left as it
                // is and the empty view is shown instead.
                if (hasFolder || targetDialog.pathChanged || targetDialog.isHidden || targetDialog.isCancelled) {
                    // Sorted by FoldersFirstKey, with NameKey breaking ties; sortedWith returns a
                    // new list and leaves the argument list in its order.
                    val sortedItems = items.sortedWith(compareBy(FoldersFirstKey, NameKey))
                    val adapter = FilePickerAdapter(
                        targetDialog.activity,
                        sortedItems,
                        targetDialog.dialogView.findViewById<MyRecyclerView>(R.id.filepicker_list),
                        FilePickerCallback(targetDialog)
                    )
                    val layoutManager = targetDialog.dialogView.findViewById<MyRecyclerView>(R.id.filepicker_list).layoutManager
                    // Saved before the new adapter is attached and keyed by the path (trailing / dropped)
                    // being left, so returning to that path restores its position.
                    var scrollPos = (layoutManager as LinearLayoutManager).onSaveInstanceState()
                    targetDialog.scrollStates[parentPath(targetDialog.lastPath, '/')] = scrollPos

                    targetDialog.dialogView.apply {
                        findViewById<MyRecyclerView>(R.id.filepicker_list).adapter = adapter
                        // currentPath is the path being shown now, while lastPath still names the
                        // previous one until it is advanced at the end of this branch.
                        findViewById<Breadcrumbs>(R.id.filepicker_breadcrumbs).setBreadcrumb(targetDialog.currentPath)

                        // Animate only when system animations are enabled.
                        if (Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 0f) > 0f) {
                            findViewById<MyRecyclerView>(R.id.filepicker_list).scheduleLayoutAnimation()
                        }
                    }

                    // Restores the scroll position saved for the current path.
                    val savedState: Parcelable? = targetDialog.scrollStates[parentPath(targetDialog.currentPath, '/')]
                    // Restored only after the new adapter is attached; a path with no saved state
                    // yields null, which LinearLayoutManager ignores.
                    layoutManager.onRestoreInstanceState(savedState)

                    // Clearing pathChanged and advancing lastPath means the next refresh saves
                    // this path's scroll state under the key for this path.
                    targetDialog.pathChanged = false
                    targetDialog.lastPath = targetDialog.currentPath
                } else {
                    targetDialog.showEmptyView()
                }
            }

            5 -> {
                val targetFragment = target as PropertiesDialog
                val coords = argument as FloatArray
                targetFragment.apply {
                    // Kind 5 shows the first two floats as a comma-separated pair, e.g. [51.5,
                    // -0.12] becomes "51.5, -0.12"; any further values are ignored.
                    showMessage(
                        R.string.gps_coordinates,
                        "${coords[0]}, ${coords[1]}",
                        0
                    )
                }
            }

            6 -> {
                val targetView = target as View
                // Kind 6 finds the properties_md5 row inside targetView, then that row's own
                // property_value text, and writes the MD5 string there.
                val md5 = argument as String
                targetView.findViewById<LinearLayout>(R.id.properties_md5)
                    .findViewById<MyTextView>(R.id.property_value).text = md5
            }

            7 -> {
                val callback = target as ((Boolean) -> Unit)?
                val writeResult = argument as BooleanRef
                // Kind 7 hands the boolean held in the ref to the callback; with a null callback
                // nothing happens.
                callback?.invoke(writeResult.element)
            }

            8 -> {
                val targetActivity = target as MainActivity
                val list = argument as ArrayList<Track>
                // Kind 8 builds the action holding the tracks and the activity and passes it to a
                // new NewPlaylistDialog; the dialog instance is not kept.
                val addToNewPlaylist = AddTracksToNewPlaylist(list, targetActivity)
                NewPlaylistDialog(targetActivity, null, addToNewPlaylist)
            }

            9 -> {
                val targetActivity = target as TracksActivity
                val track = argument as ObjectRef<Track>
                // Kind 9 sets album_meta to the song-count plural, with trackCount both choosing
                // the form and filling the number. In English, 1 picks the singular and 12 the
                // plural.
                targetActivity.findViewById<MyTextView>(R.id.album_meta).text = targetActivity.resources.getQuantityString(
                    R.plurals.songs_plural,
                    targetActivity.currentFolder!!.trackCount,
                    targetActivity.currentFolder!!.trackCount
                )
                // The track itself is only logged, not shown.
                Log.wtf("Songs ->", track.element.toString())
            }

            10 -> {
                val targetItems = target as ArrayList<Int>
                // Kind 10 removes the selected positions from an AlbumsAdapter's items.
                val targetAdapter = argument as AlbumsAdapter
                // Positions are removed from highest to lowest, so each removal leaves the indices
                // still to go unchanged. Removing [1, 3] in ascending order would drop index 1 and
                // then the item that started at 4. removeSelectedItems sees the sorted positions before
                // the list changes.
                targetItems.sortWith(reverseOrder())
                targetAdapter.removeSelectedItems(targetItems)
                for (position in targetItems) {
                    // Any position at or past the current end of items is skipped instead of
                    // throwing.
                    if (targetAdapter.items.size > position) {
                        targetAdapter.items.removeAt(
                            position
                        )
                    }
                }
            }

            11 -> {
                val targetItems = target as ArrayList<Int>
                val targetAdapter = argument as SearchResultsAdapter
                // Kinds 11 and 12 use the same descending-order removal as kind 10, on
                // SearchResultsAdapter.items and AlbumTracksAdapter.listItems, removing each
                // position directly.
                targetItems.sortWith(reverseOrder())
                targetAdapter.removeSelectedItems(targetItems)
                for (position in targetItems) {
                    targetAdapter.items.removeAt(
                        position
                    )
                }
            }

            12 -> {
                val targetItems = target as ArrayList<Int>
                val targetAdapter = argument as AlbumTracksAdapter
                targetItems.sortWith(reverseOrder())
                targetAdapter.removeSelectedItems(targetItems)
                for (position in targetItems) {
                    targetAdapter.listItems.removeAt(
                        position
                    )
                }
            }

            else -> {
                // Kind 13, set only by the SelectionActivity constructor, lands here.
                val targetActivity = target as SelectionActivity
                val tracks = argument as ArrayList<Track>
                // runCatching discards any exception from the loop, the executor calls or the
                // toast, so a failure ends the branch quietly and the toast is then skipped.
                runCatching {
                    val trackList = ArrayList<Track>()
                    for (track in tracks)
                    {
                        // Each track is stamped before it is saved, with id 0 and playlist id
                        // 1 (favourites). One favourite-mark task runs per track, then a single
                        // task adds the whole list.
                        track.setId(0L)
                        track.setPlaylistId(1)
                        trackList.add(track)
                        BackgroundExecutor.execute(MarkCurrentTrackFavouriteLambda(track, targetActivity))
                    }
                    BackgroundExecutor.execute(AddTracksToFavouritesLambda(targetActivity, trackList))
                    // The toast appears only if everything above returned without throwing.
                    Toast.makeText(
                        targetActivity,
                        targetActivity.resources.getString(R.string.codding_Added_Successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Each constructor fixes kind and pairs one target type with one argument type, matching the
     * casts in run().
     */
    constructor(targetView: View, md5: String) {
        kind = 6
        target = targetView
        argument = md5
    }

    constructor(targetService: JobInfoSchedulerService, jobParameters: JobParameters) {
        kind = 0
        target = targetService
        argument = jobParameters
    }

    constructor(targetFragment: PropertiesDialog, coords: FloatArray) {
        kind = 5
        target = targetFragment
        argument = coords
    }

    /**
     * items is accepted as List<*>, but run() casts it to ArrayList<FileItem>.
     */
    constructor(targetDialog: FilePickerDialog, items: List<*>) {
        kind = 4
        target = targetDialog
        argument = items
    }

    constructor(targetItems: ArrayList<Int>, targetAdapter: AlbumTracksAdapter) {
        kind = 12
        target = targetItems
        argument = targetAdapter
    }

    constructor(targetItems: ArrayList<Int>, targetAdapter: SearchResultsAdapter) {
        kind = 11
        target = targetItems
        argument = targetAdapter
    }


    constructor(targetItems: ArrayList<Int>, targetAdapter: AlbumsAdapter) {
        kind = 10
        target = targetItems
        argument = targetAdapter
    }

    constructor(targetEntry: Map.Entry<*, *>, event: Event) {
        kind = 3
        target = targetEntry
        argument = event
    }

    constructor(targetActivity: MainActivity, list: ArrayList<Track>) {
        kind = 8
        target = targetActivity
        argument = list
    }

    constructor(targetActivity: TracksActivity, track: ObjectRef<Track>) {
        kind = 9
        target = targetActivity
        argument = track
    }

    /**
     * No branch in run() names 13; it is served by the else branch.
     */
    constructor(targetActivity: SelectionActivity, tracks: ArrayList<Track>) {
        kind = 13
        target = targetActivity
        argument = tracks
    }

    constructor(targetResultCollector: ResultCollector, result: Result) {
        kind = 2
        target = targetResultCollector
        argument = result
    }

    constructor(targetSlot: ProviderSlot, result: Result) {
        kind = 1
        target = targetSlot
        argument = result
    }

    /**
     * Kind 7 stores a possibly null callback together with the ref holding its boolean.
     */
    constructor(callback: ((Boolean) -> Unit)?, writeResult: BooleanRef) {
        kind = 7
        target = callback
        argument = writeResult
    }
}
