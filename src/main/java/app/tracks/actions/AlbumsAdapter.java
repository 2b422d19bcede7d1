/*
 * Adapts a list of albums for a selectable RecyclerView, with a fast-scroll popup label and a
 * contextual action menu. The list lives in items and is replaced through updateItems, which also
 * stores the highlight text passed on to row binding. Each album's hashCode is its selection key:
 * selectedKeys, getItemKey, findPosition and getSelectedAlbums all use it, so a selection follows
 * an album by value rather than by position. Action menu clicks work on the current selection,
 * either queuing tracks in the background, opening a playlist sheet, selecting everything or
 * asking for delete confirmation.
 */
package app.tracks.actions;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import models.Album;
import models.Track;
import app.playback.AppConfig;
import app.ui.actions.OwnerClickListener;
import adapters.BaseListAdapter;
import helpers.BackgroundExecutor;
import app.ui.actions.ActivityHost;
import app.ui.dialogs.ConfirmationDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AlbumsAdapter extends BaseListAdapter implements RecyclerViewFastScroller.OnPopupTextUpdate {
    /**
     * Replaced as a whole by updateItems with a shallow copy; count, binding, keys and popup
     * labels all read from it.
     */
    public ArrayList<Album> items;
    public final Drawable placeholderIcon;
    /**
     * Highlight text for bound rows; it starts empty and changes only in updateItems.
     */
    public String filterText;

    public AlbumsAdapter(final ActivityHost activity, final ArrayList<Album> items, final MyRecyclerView recyclerView, final Function1<Object, Unit> itemClick) {
        super(activity, recyclerView, itemClick);
        this.items = items;
        this.filterText = "";
        this.placeholderIcon = resources.getDrawable(R.drawable.ic_album_icon_4dp);
        resources.getDimension(R.dimen.small_margin);
        // With stable ids RecyclerView matches old and new rows by their item id instead of by
        // position after notifyDataSetChanged.
        this.setHasStableIds(true);
    }

    // Calls updateItems, replacing the arguments whose bits are set in the mask with their defaults
    public static void updateItemsOrDefaults(final AlbumsAdapter adapter, final ArrayList newItems, final String highlightText, final boolean forceUpdate, final int mask) {
        // Example: mask = 6 uses "" and false; mask = 2 uses "" but keeps forceUpdate; mask = 0 passes highlightText and forceUpdate
        // unchanged.
        adapter.updateItems(newItems, (mask & 0x2) != 0x0 ? "" : highlightText, (mask & 0x4) != 0x0 ? false : forceUpdate);
    }

    /**
     * Joins the tracks of every selected album, album by album in sorted order, and nothing
     * removes a track that appears twice. getAlbumTracks is called once per album on the calling
     * thread, which is the UI thread when reached from the add-to-playlist action.
     */
    public final ArrayList<Track> getSelectedTracks() {
        final ArrayList<Track> list = new ArrayList<Track>();
        final Iterator<Album> iterator = this.getSelectedAlbums().iterator();
        while (iterator.hasNext()) {
            list.addAll(AppConfig.getAlbumTracks(activity, iterator.next().id));
        }
        return list;
    }

    /**
     * Albums whose hashCode is in selectedKeys, returned as a sorted copy; items itself is not
     * reordered.
     */
    public final List<Album> getSelectedAlbums() {
        final Iterable items = this.items;
        final Collection<Object> collection = new ArrayList<Object>();
        for (final Object next : items) {
            if (this.selectedKeys.contains(((Album)next).hashCode())) {
                collection.add(next);
            }
        }
        // The result is in the albums' natural order, so two calls with the same selection return
        // the same sequence.
        return (List<Album>)CollectionsKt.sorted((Iterable) collection);
    }

    public final void updateItems(final ArrayList<Album> newItems, final String highlightText, final boolean forceUpdate) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        Intrinsics.checkNotNullParameter(highlightText, "highlightText");
        // Unless forced by forceUpdate, a new list with the same hashCode counts as unchanged. Only a
        // different highlight text is then stored and notified, and items is kept.
        if (!forceUpdate && newItems.hashCode() == this.items.hashCode()) {
            if (!Intrinsics.areEqual(this.filterText, highlightText)) {
                this.filterText = highlightText;
                this.notifyDataSetChanged();
            }
        }
        else {
            // clone makes a shallow copy, so later adds or removals in the caller's list do not
            // change what the adapter shows, while the Album objects themselves stay shared.
            this.items = (ArrayList<Album>)newItems.clone();
            this.filterText = highlightText;
            this.notifyDataSetChanged();
            // finishActMode runs only after a real replacement, never on a highlight-only change.
            this.finishActMode();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final BaseListAdapter.ViewHolder holder = (BaseListAdapter.ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holderMy");
        // getOrNull makes a position past the end bind nothing, leaving the holder as it was.
        final Album album = CollectionsKt.getOrNull(this.items, position);
        if (album != null) {
            // AlbumViewBinder captures this adapter and the album and is handed to bind.
            holder.bind(album, true, true, new AlbumViewBinder(this, album));
            this.bindHolder(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return this.createViewHolder(R.layout.item_album, parent);
    }

    @Override
    public void onActionModeStarted() {
    }

    @Override
    public void onActionModeDestroyed() {
    }

    @Override
    public void onCabItemClicked(final int itemId) {
        // With nothing selected no action runs at all, including select all.
        if (this.selectedKeys.isEmpty()) {
            return;
        }
        switch (itemId) {
            case R.id.cab_add_to_queue: {
                BackgroundExecutor.execute(new AddSelectedAlbumsToQueueAction(this));
                // The toast is shown at once, before the background action has finished.
                extensions.ToastUtils.showToast(this.resources, R.string.codding_add_to_queue, activity, 0);
                break;
            }
            case R.id.cab_add_to_playlist: {
                // Tracks are gathered before the sheet opens, so the selection at click time is
                // what gets added even though playlists arrive later.
                final ArrayList<Track> selectedTracks = this.getSelectedTracks();
                final View sheetView = this.inflater.inflate(R.layout.bottom_sheet_add_playlist, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity);
                final ConstraintLayout constraintLayout = (ConstraintLayout) sheetView.findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions);
                final FastScroller fastScroller = (FastScroller) sheetView.findViewById(R.id.playlists_fastscroller_new);
                final MyRecyclerView myRecyclerView = (MyRecyclerView) sheetView.findViewById(R.id.playlists_list_new);
                constraintLayout.setOnClickListener(new OwnerClickListener(this));
                bottomSheetDialog.setContentView(sheetView);
                // Playlists load in the background. The sheet is shown at once and filled when
                // LoadAlbumsTabPlaylistsTask posts back to the UI thread.
                BackgroundExecutor.execute(new LoadAlbumsTabPlaylistsTask(this, sheetView, myRecyclerView, fastScroller, selectedTracks, bottomSheetDialog));
                bottomSheetDialog.show();
                // Action mode ends right after show; the loader already holds selectedTracks, so
                // ending the selection does not change what it adds.
                this.finishActMode();
                break;
            }
            case R.id.cab_select_all: {
                this.selectAll();
                break;
            }
            case R.id.cab_delete: {
                // StartSelectedAlbumsDeleteTask is handed to the dialog as its callback; this
                // method deletes nothing itself.
                new ConfirmationDialog(this.activity, null, 0, 0, 0, false, new StartSelectedAlbumsDeleteTask(this), 62);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void prepareActionMenu(final Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
    }

    @Override
    public int getActionMenuId() {
        return R.menu.cab_albums;
    }

    @Override
    public boolean isSelectable(final int position) {
        return true;
    }

    /**
     * Popup label chosen by the shared Album.sortFlags: bit 1 gives the first letter of the
     * upper-cased title, else bit 32 (0x2 << 4, shifted before the &) gives the first letter of
     * the upper-cased artist, else the year. Example: sortFlags 32 with artist "rock band" gives
     * "R"; sortFlags 0 with year 1999 gives "1999". A position past the end gives "".
     */
    @Override
    public CharSequence onChange(final int position) {
        final Album album = CollectionsKt.getOrNull(this.items, position);
        String label;
        if (album == null) {
            label = "";
        }
        else {
            final int sortFlags = Album.sortFlags;
            Object indexValue;
            if ((sortFlags & 0x1) != 0x0) {
                final String upperCase = album.title.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                indexValue = StringsKt.firstOrNull(upperCase);
            }
            else if ((sortFlags & 0x2 << 4) != 0x0) {
                final String upperCase = album.artist.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                indexValue = StringsKt.firstOrNull(upperCase);
            }
            else {
                indexValue = String.valueOf(album.year);
            }
            label = String.valueOf(indexValue);
        }
        return label;
    }

    /**
     * Linear scan for the first album whose hashCode equals key, returning its index or -1 when
     * none matches. Example: hashes [7, 9, 9] with key 9 give 1.
     */
    @Override
    public int findPosition(final int key) {
        final Iterator<Album> iterator = this.items.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (iterator.next().hashCode() == key) {
                return index;
            }
            ++index;
        }
        index = -1;
        return index;
    }

    @Override
    public Integer getItemKey(final int position) {
        // null for a position past the end, else the album's hashCode, the same key used by
        // selectedKeys.
        final Album album = CollectionsKt.getOrNull(this.items, position);
        Integer key;
        if (album == null) {
            key = null;
        }
        else {
            key = album.hashCode();
        }
        return key;
    }

    /**
     * Equals the item count, matching isSelectable returning true for every position.
     */
    @Override
    public int getSelectableCount() {
        return this.items.size();
    }
}
