/*
 * Adapts a mutable list of artists to a RecyclerView with multi-select action mode and fast-scroll
 * popup text. Selection lives in the base class's selectedKeys. getSelectedArtists filters the
 * list against those keys, and getSelectedTracks expands the chosen artists through their albums
 * into tracks for the playlist, queue and delete actions. updateItems either swaps in a new list
 * or only changes the highlight text, depending on a hash comparison and a bit mask.
 */
package app.tracks.actions;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import adapters.BaseListAdapter;
import app.ui.dialogs.ConfirmationDialog;
import helpers.BackgroundExecutor;
import models.Album;
import models.Artist;
import app.playback.AppConfig;
import app.ui.actions.ActivityHost;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * Artist adapter. An artist's hashCode is its selection id throughout: getItemKey, findPosition
 * and getSelectedArtists all rely on it.
 */
public final class ArtistsAdapter extends BaseListAdapter implements RecyclerViewFastScroller.OnPopupTextUpdate {
    /**
     * Reassigned by updateItems to a shallow copy of each new list, so an earlier reference to
     * this field does not see later lists.
     */
    public ArrayList<Artist> items;
    public String highlightText;
    public final Drawable placeholderIcon;

    public ArtistsAdapter(ActivityHost activity, ArrayList<Artist> items,
                          MyRecyclerView recyclerView, Function1<Object, Unit> clickListener) {
        super(activity, recyclerView, clickListener);
        this.items = items;
        this.highlightText = "";
        this.placeholderIcon = resources.getDrawable(R.drawable.ic_artist_icon);
        resources.getDimension(R.dimen.rounded_corner_radius_small);
        setupDragListener(true);
    }

    /**
     * Order follows the items list, then each artist's albums in AppConfig order. Tracks are
     * appended without de-duplication, and an empty selection gives an empty list.
     */
    public static final ArrayList getSelectedTracks(ArtistsAdapter adapter) {
        ArrayList list = new ArrayList<>();
        for (Artist artist : adapter.getSelectedArtists()) {
            for (Album album : AppConfig.getArtistAlbums(adapter.activity, artist)) {
                list.addAll(AppConfig.getAlbumTracks(adapter.activity, album.id));
            }
        }
        return list;
    }

    // Bits of mask: 2 resets the highlight text, 4 drops the forced refresh.
    public static void updateItems(ArtistsAdapter adapter, ArrayList list, String text, boolean forceUpdate, int mask) {
        // Without bit 2 the passed text is taken.
        String highlight;
        if ((mask & 2) != 0) {
            highlight = "";
        } else {
            highlight = text;
        }
        // Bit 4 overrides the caller's flag. For example, mask 6 gives an empty highlight and no
        // forced refresh, whatever text and forceUpdate were passed.
        boolean force = (mask & 4) != 0 ? false : forceUpdate;
        // ArrayList hash codes come from the elements in order, so a list with equal artists in
        // the same order counts as unchanged. Then only a different highlight triggers a redraw.
        if (!force && list.hashCode() == adapter.items.hashCode()) {
            if (!Intrinsics.areEqual(adapter.highlightText, highlight)) {
                adapter.highlightText = highlight;
                adapter.notifyDataSetChanged();
            }
        } else {
            // The clone keeps later edits to the caller's list from changing the adapter's
            // contents. A real list change also ends action mode.
            adapter.items = (ArrayList) list.clone();
            adapter.highlightText = highlight;
            adapter.notifyDataSetChanged();
            adapter.finishActMode();
        }
    }

    public final List<Artist> getSelectedArtists() {
        Iterable items = this.items;
        Collection collection = new ArrayList();
        for (Object element : items) {
            Artist artist = (Artist) element;
            // Matching is by hashCode alone, so any artist whose hash equals a selected key is
            // returned. The result keeps the items order.
            if (selectedKeys.contains(artist.hashCode())) {
                collection.add(element);
            }
        }
        return CollectionsKt.toList(collection);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseListAdapter.ViewHolder holder = (BaseListAdapter.ViewHolder) viewHolder;
        // getOrNull makes a position past the end bind nothing instead of throwing.
        Artist artist = (Artist) CollectionsKt.getOrNull(this.items, position);
        if (artist != null) {
            holder.bind(artist, true, true, new ArtistViewBinder(this, artist));
            bindHolder(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(R.layout.item_artist, parent);
    }

    @Override
    public void onCabItemClicked(int itemId) {
        // With nothing selected every action is ignored, select-all included.
        if (this.selectedKeys.isEmpty()) {
            return;
        }
        if (itemId == R.id.cab_add_to_playlist) {
            BackgroundExecutor.execute(new OpenAddToPlaylistSheetAction(this));
        } else if (itemId != R.id.cab_add_to_queue) {
            if (itemId == R.id.cab_delete) {
                // The delete task is handed to the dialog rather than run here.
                new ConfirmationDialog(this.activity, null, 0, 0, 0, false, new StartSelectedArtistsDeleteTask(this), 62);
            } else if (itemId == R.id.cab_select_all) {
                selectAll();
            }
        } else {
            BackgroundExecutor.execute(new AddSelectedArtistsToQueueAction(this));
            // The toast is shown as soon as the queue task has been handed to BackgroundExecutor.
            extensions.ToastUtils.showToast(resources, R.string.codding_add_to_queue, this.activity, 0);
        }
    }

    @Override
    public CharSequence onChange(int position) {
        Object indexValue;
        // A position outside the list gives an empty popup.
        Artist artist = (Artist) CollectionsKt.getOrNull(this.items, position);
        if (artist == null) {
            indexValue = "";
        } else {
            // Bit 1 of the static sort flags shows the uppercased first letter of the name.
            // Otherwise bit 4 shows the album count, and anything else shows the track count. For
            // example, sorting 4 with albumCount 3 gives "3".
            int sorting = Artist.sorting;
            if ((sorting & 1) != 0) {
                String upperCase = artist.name.toUpperCase();
                indexValue = StringsKt.firstOrNull(upperCase);
            } else {
                indexValue = (sorting & 4) != 0 ? String.valueOf(artist.albumCount) : String.valueOf(artist.trackCount);
            }
        }
        return String.valueOf(indexValue);
    }

    @Override
    public void onActionModeStarted() {
    }

    @Override
    public void onActionModeDestroyed() {
    }

    @Override
    public void prepareActionMenu(Menu menu) {
    }

    /**
     * Every position is selectable, so the selectable count is the full list size.
     */
    @Override
    public int getSelectableCount() {
        return this.items.size();
    }

    @Override
    public int getActionMenuId() {
        return R.menu.cab_artists;
    }

    @Override
    public boolean isSelectable(int position) {
        return true;
    }

    @Override
    public int findPosition(int key) {
        // Linear scan that returns the index of the first artist whose hashCode equals key, or -1.
        // For example, with items [a, b, c] and b's hash it returns 1.
        int index = 0;
        Iterator<Artist> iterator = this.items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            } else if (iterator.next().hashCode() == key) {
                break;
            } else {
                index++;
            }
        }
        return index;
    }

    @Override
    public Integer getItemKey(int position) {
        // Past the end this returns null rather than throwing.
        Artist item = (Artist) CollectionsKt.getOrNull(this.items, position);
        return item == null ? null : Integer.valueOf(item.hashCode());
    }
}
