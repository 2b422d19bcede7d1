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
import app.ui.actions.ActionClickListener;
import adapters.BaseFolderAdapter;
import helpers.BackgroundExecutor;
import app.ui.actions2.ActivityHost;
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

/**
 * Album list with multi-select actions. Selection, position lookup and item keys all use
 * Album.hashCode(), so two albums with equal hashes can't be told apart here.
 */
public final class AlbumsAdapter extends BaseFolderAdapter implements RecyclerViewFastScroller.OnPopupTextUpdate {
    public ArrayList<Album> items;
    public final Drawable placeholderIcon;
    public String filterText;

    public AlbumsAdapter(final ActivityHost activityMy, final ArrayList<Album> arrayList, final MyRecyclerView myRecyclerView, final Function1<Object, Unit> function1) {
        super(activityMy, myRecyclerView, function1);
        this.items = arrayList;
        this.filterText = "";
        this.placeholderIcon = resources.getDrawable(R.drawable.ic_album_icon_4dp);
        resources.getDimension(R.dimen.small_margin);
        // With stable ids on, each row needs a consistent key from getItemKey.
        this.setHasStableIds(true);
    }

    // Calls updateItems, replacing the arguments whose bits are set in the mask with their defaults
    public static void updateItemsOrDefaults(final AlbumsAdapter albumsAdapter, final ArrayList list, final String s, final boolean b, final int n) {
        // Example: n = 6 uses "" and false; n = 2 uses "" but keeps b; n = 0 passes s and b
        // unchanged.
        albumsAdapter.updateItems(list, (n & 0x2) != 0x0 ? "" : s, (n & 0x4) != 0x0 ? false : b);
    }

    /**
     * Runs one AppConfig track query per selected album, on the calling thread. The tracks keep
     * the order of getSelectedAlbums.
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
        return (List<Album>)CollectionsKt.sorted((Iterable) collection);
    }

    public final void updateItems(final ArrayList<Album> arrayList, final String o, final boolean b) {
        Intrinsics.checkNotNullParameter(arrayList, "newItems");
        Intrinsics.checkNotNullParameter(o, "highlightText");
        // Unless forced by b, a new list with the same hashCode counts as unchanged. Only a
        // different highlight text is then stored and notified, and items is kept.
        if (!b && arrayList.hashCode() == this.items.hashCode()) {
            if (!Intrinsics.areEqual(this.filterText, o)) {
                this.filterText = o;
                this.notifyDataSetChanged();
            }
        }
        else {
            // A shallow clone, so later adds or removes on the caller's list don't change items.
            // The Album objects are still shared.
            this.items = (ArrayList<Album>)arrayList.clone();
            this.filterText = o;
            this.notifyDataSetChanged();
            this.finishActMode();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final BaseFolderAdapter.ViewHolder holder = (BaseFolderAdapter.ViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holderMy");
        // A position past the end yields null and the row is left unbound.
        final Album value = CollectionsKt.getOrNull(this.items, n);
        if (value != null) {
            holder.bind(value, true, true, new AlbumViewBinder(this, value));
            this.bindHolder(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return this.createViewHolder(R.layout.item_album, viewGroup);
    }

    @Override
    public void onActionModeStarted() {
    }

    @Override
    public void onActionModeDestroyed() {
    }

    @Override
    public void onCabItemClicked(final int n) {
        // No action runs with an empty selection.
        if (this.selectedKeys.isEmpty()) {
            return;
        }
        switch (n) {
            case R.id.cab_add_to_queue: {
                BackgroundExecutor.execute(new ApplyTracksAction(this));
                // The toast is shown as soon as the work is handed to the background executor,
                // without waiting for it.
                androidx.emoji2.text.f_2.a(this.resources, R.string.codding_add_to_queue, activity, 0);
                break;
            }
            case R.id.cab_add_to_playlist: {
                final ArrayList<Track> selectedTracks = this.getSelectedTracks();
                final View inflate = this.inflater.inflate(R.layout.bottom_sheet_add_playlist, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.activity);
                final ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions);
                final FastScroller fastScroller = (FastScroller) inflate.findViewById(R.id.playlists_fastscroller_new);
                final MyRecyclerView myRecyclerView = (MyRecyclerView) inflate.findViewById(R.id.playlists_list_new);
                constraintLayout.setOnClickListener(new ActionClickListener(this));
                bottomSheetDialog.setContentView(inflate);
                // Playlists load in the background. The sheet is shown at once and filled when
                // PlaylistDialogUpdater posts back to the UI thread.
                BackgroundExecutor.execute(new PlaylistDialogUpdater(this, inflate, myRecyclerView, fastScroller, selectedTracks, bottomSheetDialog));
                bottomSheetDialog.show();
                this.finishActMode();
                break;
            }
            case R.id.cab_select_all: {
                this.selectAll();
                break;
            }
            case R.id.cab_delete: {
                new ConfirmationDialog(this.activity, null, 0, 0, 0, false, new ScheduleUpdateTask(this), 62);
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
    public boolean isSelectable(final int n) {
        return true;
    }

    @Override
    public CharSequence onChange(final int n) {
        // Fast-scroll popup text. It is the first uppercased letter of the title or artist,
        // depending on Album.sortFlags, or else the year. A position past the end gives "".
        final Album value = CollectionsKt.getOrNull(this.items, n);
        String s;
        if (value == null) {
            s = "";
        }
        else {
            final int sortFlags = Album.sortFlags;
            Object l0;
            // The title bit is checked first, so it wins when both bits are set.
            if ((sortFlags & 0x1) != 0x0) {
                final String upperCase = value.title.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                l0 = StringsKt.firstOrNull(upperCase);
            }
            else if ((sortFlags & 0x2 << 4) != 0x0) {
                final String upperCase = value.artist.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                l0 = StringsKt.firstOrNull(upperCase);
            }
            else {
                l0 = String.valueOf(value.year);
            }
            s = String.valueOf(l0);
        }
        return s;
    }

    @Override
    public int findPosition(final int i) {
        // Linear search by hashCode; -1 when no album matches.
        final Iterator<Album> iterator = this.items.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (iterator.next().hashCode() == i) {
                return index;
            }
            ++index;
        }
        index = -1;
        return index;
    }

    @Override
    public Integer getItemKey(final int n) {
        // null for a position past the end, else the album's hashCode, the same key used by
        // selectedKeys.
        final Album value = CollectionsKt.getOrNull(this.items, n);
        Integer value2;
        if (value == null) {
            value2 = null;
        }
        else {
            value2 = value.hashCode();
        }
        return value2;
    }

    @Override
    public int getSelectableCount() {
        return this.items.size();
    }
}
