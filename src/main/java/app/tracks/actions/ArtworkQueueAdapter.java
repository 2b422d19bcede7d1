/*
 * Backs the play-queue list. Each row binds one Track from a queue list that it shares with the
 * caller, and selection keys are mapped back to rows through getItemKey and findPosition. Dragging
 * a row goes through ItemTouchHelper and DragCallback into onItemMove, which swaps the list in
 * place, moves the row and broadcasts a next-track update. Action-mode buttons work on
 * getSelectedTracks: add to a chosen playlist, remove from the queue, or select all.
 */
package app.tracks.actions;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import dragdrop.DragCallback;
import dragdrop.DragStartListener;
import dragdrop.ItemTouchAdapter;
import kotlin.jvm.functions.Function1;
import adapters.BaseListAdapter;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;
import app.playback.AppConfig;
import app.playback.TrackOperations;
import kotlin.jvm.internal.Intrinsics;
import app.ui.actions.ActivityHost;

/**
 * Adapter over the play queue. Rows can be dragged to reorder, and selection is keyed by
 * Track.hashCode().
 */
public final class ArtworkQueueAdapter extends BaseListAdapter implements ItemTouchAdapter {
    public final Drawable artworkPlaceholder;
    public DragStartListener touchCallback;
    public final ArrayList<Track> queue;

    /**
     * checkNotNullParameter throws if items is null, so queue is never null and every other method
     * can read it directly.
     */
    public ArtworkQueueAdapter(ActivityHost activity, ArrayList<Track> items, MyRecyclerView recyclerView, FastScroller fastScroller, Function1<Object, Unit> itemClick) {
        super(activity, recyclerView, itemClick);
        Intrinsics.checkNotNullParameter(items, "items");
        // Held by reference, so moves and removals here change the caller's list.
        this.queue = items;
        this.artworkPlaceholder = ContextCompat.getDrawable(activity, R.drawable.music_p_icon);
        this.resources.getDimension(R.dimen.rounded_corner_radius_small);
        setupDragListener(true);
        // The helper listens on the same view the adapter fills. DragStarter lets a row start a
        // drag directly.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragCallback(this, false, 2));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        this.touchCallback = new DragStarter(itemTouchHelper);
    }

    @Override
    public final int getActionMenuId() {
        // This menu's item ids are the ones onCabItemClicked switches on.
        return R.menu.cab_queue;
    }

    @Override
    public final Integer getItemKey(int position) {
        // Ids are hash codes, so tracks with equal hashCode share one selection state.
        Track track = (Track) CollectionsKt.getOrNull(this.queue, position);
        if (track != null) {
            return Integer.valueOf(track.hashCode());
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return this.queue.size();
    }

    @Override
    public final int getSelectableCount() {
        // Equals the size, one past the last index. For example, 5 tracks give 5, while the last
        // index is 4.
        return this.queue.size();
    }

    /**
     * Scans the queue in order and keeps every track whose hashCode is in selectedKeys. A track
     * queued twice with the same hashCode is therefore returned twice.
     */
    public final List<Track> getSelectedTracks() {
        Collection<Track> collection = new ArrayList<>();
        for (Track track : this.queue) {
            if (this.selectedKeys.contains(track.hashCode())) {
                collection.add(track);
            }
        }
        // Order follows toSortedList, not the queue order.
        return CollectionsKt.sorted(collection);
    }

    @Override
    public final void onItemMove(int from, int to) {
        // Moves by adjacent swaps. For example, 1 to 4 swaps (1,2), (2,3), (3,4), which lifts
        // items 2 to 4 up one place. Moving 4 to 1 mirrors this downward. Equal positions swap
        // nothing.
        if (from < to) {
            // Swaps stop at index to - 1, whose partner is index + 1 = to. So the moved item lands
            // exactly on to.
            int last = to - 1;
            if (from <= last) {
                int index = from;
                while (true) {
                    Collections.swap(this.queue, index, index + 1);
                    if (index == last) {
                        break;
                    } else {
                        index++;
                    }
                }
            }
        } else {
            // Swaps downward stop at index to + 1, whose partner index - 1 is to.
            int first = to + 1;
            if (first <= from) {
                int index = from;
                while (true) {
                    Collections.swap(this.queue, index, index - 1);
                    if (index == first) {
                        break;
                    } else {
                        index--;
                    }
                }
            }
        }
        notifyItemMoved(from, to);
        // Sent after every move, including a move onto the same position.
        AppConfig.sendIntent(this.activity, "musicplayer.audioplayer.mp3player.musicapps.action.UPDATE_NEXT_TRACK");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from createViewHolder in onCreateViewHolder, so the cast holds for
        // this adapter's rows.
        BaseListAdapter.ViewHolder holder = (BaseListAdapter.ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holderMy");
        // Positions past the end of the queue leave the row unbound.
        Track track = (Track) CollectionsKt.getOrNull(this.queue, position);
        if (track != null) {
            // QueueItemBinder gets the adapter, the track and the holder, so row events can refer
            // back to this queue entry.
            holder.bind(track, true, true, new QueueItemBinder(this, track, holder));
            bindHolder(holder);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return createViewHolder(R.layout.items_track_queue_new, parent);
    }

    @Override
    public final void onCabItemClicked(int id) {
        // With nothing selected, every action is ignored, select-all included.
        if (!this.selectedKeys.isEmpty()) {
            if (id != R.id.cab_add_to_playlist) {
                if (id != R.id.cab_remove_from_queue) {
                    if (id == R.id.cab_select_all) {
                        selectAll();
                    }
                } else {
                    // Each selected track maps to the first queue position with the same trackId.
                    // Tracks not found are skipped, so the list can be shorter than
                    // selectedTracks, and repeated trackIds repeat one position.
                    ArrayList<Integer> positions = new ArrayList<>();
                    List<Track> selectedTracks = getSelectedTracks();
                    Iterator<Track> it = selectedTracks.iterator();
                    while (it.hasNext()) {
                        Track track = it.next();
                        Iterator<Track> queueIterator = this.queue.iterator();
                        int position = 0;
                        while (true) {
                            if (!queueIterator.hasNext()) {
                                position = -1;
                                break;
                            } else if (queueIterator.next().getId() == track.getId()) {
                                break;
                            } else {
                                position++;
                            }
                        }
                        if (position != -1) {
                            positions.add(Integer.valueOf(position));
                        }
                    }
                    // The positions are taken before removeFromQueue runs, so they index the queue
                    // as it was when it was scanned. QueueTracksRemovedAction receives them along
                    // with the removed tracks.
                    AppConfig.removeFromQueue(this.activity, selectedTracks, new QueueTracksRemovedAction(this, selectedTracks, positions));
                }
            } else {
                // FinishQueueSelectionTask runs once the playlist choice completes.
                TrackOperations.addTracksToChosenPlaylist(this.activity, getSelectedTracks(), new FinishQueueSelectionTask(this));
            }
        }
    }

    @Override
    public final boolean isSelectable(int position) {
        return true;
    }

    @Override
    public final void onItemCleared(BaseListAdapter.ViewHolder viewHolder) {
    }

    @Override
    public final void onItemSelected(BaseListAdapter.ViewHolder viewHolder) {
    }

    @Override
    public final void onActionModeStarted() {
    }

    @Override
    public final void onActionModeDestroyed() {
    }

    @Override
    public final void prepareActionMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
    }

    @Override
    public final int findPosition(int key) {
        // Linear scan that returns the first hash match, or -1 when none matches.
        Iterator<Track> iterator = this.queue.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (iterator.next().hashCode() == key) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
