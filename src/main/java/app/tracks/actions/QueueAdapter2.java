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
import adapters.BaseFolderAdapter;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;
import app.playback.AppConfig;
import app.playback.TrackOperations;
import kotlin.jvm.internal.Intrinsics;
import app.ui.actions2.ActivityHost;

/**
 * Adapter over the play queue. Rows can be dragged to reorder, and selection is keyed by
 * Track.hashCode().
 */
public final class QueueAdapter2 extends BaseFolderAdapter implements ItemTouchAdapter {
    public final Drawable artworkPlaceholder;
    public DragStartListener touchCallback;
    public final ArrayList<Track> queue;

    public QueueAdapter2(ActivityHost activityHost, ArrayList<Track> arrayList, MyRecyclerView myRecyclerView, FastScroller fastScroller, Function1<Object, Unit> function1) {
        super(activityHost, myRecyclerView, function1);
        Intrinsics.checkNotNullParameter(arrayList, "items");
        // Held by reference, so moves and removals here change the caller's list.
        this.queue = arrayList;
        this.artworkPlaceholder = ContextCompat.getDrawable(activityHost, R.drawable.music_p_icon);
        this.resources.getDimension(R.dimen.rounded_corner_radius_small);
        setupDragListener(true);
        // The helper listens on the same view the adapter fills. DragStarter lets a row start a
        // drag directly.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragCallback(this, false, 2));
        itemTouchHelper.attachToRecyclerView(myRecyclerView);
        this.touchCallback = new DragStarter(itemTouchHelper);
    }

    @Override
    public final int getActionMenuId() {
        return R.menu.cab_queue;
    }

    @Override
    public final Integer getItemKey(int i) {
        // Ids are hash codes, so tracks with equal hashCode share one selection state.
        Track track = (Track) CollectionsKt.getOrNull(this.queue, i);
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
    public final void onItemMove(int i, int i2) {
        // Moves by adjacent swaps. For example, 1 to 4 swaps (1,2), (2,3), (3,4), which lifts
        // items 2 to 4 up one place. Moving 4 to 1 mirrors this downward. Equal positions swap
        // nothing.
        if (i < i2) {
            int i3 = i2 - 1;
            if (i <= i3) {
                int i4 = i;
                while (true) {
                    Collections.swap(this.queue, i4, i4 + 1);
                    if (i4 == i3) {
                        break;
                    } else {
                        i4++;
                    }
                }
            }
        } else {
            int i5 = i2 + 1;
            if (i5 <= i) {
                int i6 = i;
                while (true) {
                    Collections.swap(this.queue, i6, i6 - 1);
                    if (i6 == i5) {
                        break;
                    } else {
                        i6--;
                    }
                }
            }
        }
        notifyItemMoved(i, i2);
        // Sent after every move, including a move onto the same position.
        AppConfig.sendAction(this.activity, "musicplayer.audioplayer.mp3player.musicapps.action.UPDATE_NEXT_TRACK");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BaseFolderAdapter.ViewHolder holder = (BaseFolderAdapter.ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holderMy");
        // Positions past the end of the queue leave the row unbound.
        Track track = (Track) CollectionsKt.getOrNull(this.queue, i);
        if (track != null) {
            holder.bind(track, true, true, new QueueItemBinder(this, track, holder));
            bindHolder(holder);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return createViewHolder(R.layout.items_track_queue_new, parent);
    }

    @Override
    public final void onCabItemClicked(int i) {
        // With nothing selected, every action is ignored, select-all included.
        if (!this.selectedKeys.isEmpty()) {
            if (i != R.id.cab_add_to_playlist) {
                if (i != R.id.cab_remove_from_queue) {
                    if (i == R.id.cab_select_all) {
                        selectAll();
                    }
                } else {
                    // Each selected track maps to the first queue position with the same trackId.
                    // Tracks not found are skipped, so the list can be shorter than
                    // selectedTracks, and repeated trackIds repeat one position.
                    ArrayList<Integer> arrayList = new ArrayList<>();
                    List<Track> selectedTracks = getSelectedTracks();
                    Iterator<Track> it = selectedTracks.iterator();
                    while (it.hasNext()) {
                        Track track = it.next();
                        Iterator<Track> queueIterator = this.queue.iterator();
                        int i2 = 0;
                        while (true) {
                            if (!queueIterator.hasNext()) {
                                i2 = -1;
                                break;
                            } else if (queueIterator.next().getId() == track.getId()) {
                                break;
                            } else {
                                i2++;
                            }
                        }
                        if (i2 != -1) {
                            arrayList.add(Integer.valueOf(i2));
                        }
                    }
                    AppConfig.removeFromQueue(this.activity, selectedTracks, new RemoveFromQueueLambda(this, selectedTracks, arrayList));
                }
            } else {
                TrackOperations.addTracksWithPosition(this.activity, getSelectedTracks(), new ClearQueueTask(this));
            }
        }
    }

    @Override
    public final boolean isSelectable(int i) {
        return true;
    }

    @Override
    public final void onItemCleared(BaseFolderAdapter.ViewHolder viewHolder) {
    }

    @Override
    public final void onItemSelected(BaseFolderAdapter.ViewHolder viewHolder) {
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
    public final int findPosition(int i) {
        // Linear scan that returns the first hash match, or -1 when none matches.
        Iterator<Track> iterator = this.queue.iterator();
        int i1 = 0;
        while (iterator.hasNext()) {
            if (iterator.next().hashCode() == i) {
                return i1;
            }
            i1++;
        }
        return -1;
    }
}
