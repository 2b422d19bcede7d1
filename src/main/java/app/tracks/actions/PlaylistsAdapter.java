/*
 * RecyclerView adapter for a list of playlists with multi-select action mode, where selection keys
 * are playlist ids rather than row positions. Selected keys are mapped back to rows by scanning
 * playlists for a matching id through getPlaylistById and findPosition. The contextual menu offers
 * rename, delete and select all; rename and delete refuse the favourites and recents playlists,
 * recognised by title. updatePlaylists swaps in a copy of a new list and ends action mode.
 * deleteSelectedPlaylists drops the selected items and passes them with their former indices to a
 * background action.
 */
package app.tracks.actions;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import app.playback.AppConfig;
import adapters.BaseListAdapter;
import app.ui.actions.ActivityHost;
import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import models.Playlist;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;
import app.ui.dialogs.NewPlaylistDialog;

public final class PlaylistsAdapter extends BaseListAdapter {
    /**
     * Backing list for rows, keys and selection count; updatePlaylists replaces it with a shallow
     * clone, so later edits to the caller's list do not reach the adapter.
     */
    public ArrayList<Playlist> playlists;
    public final boolean isCompact;
    /**
     * Starts as ""; a change to it alone is enough for updatePlaylists to rebind every row.
     */
    public String highlightText;
    /**
     * The three icons are loaded once per adapter from its resources.
     */
    public final Drawable favoriteIcon;
    public final Drawable recentIcon;
    public final Drawable musicIcon;

    public PlaylistsAdapter(
            ActivityHost activity,
            ArrayList<Playlist> playlists,
            MyRecyclerView recyclerView,
            FastScroller scroller,
            boolean divider,
            final Function1<Object, Unit> itemClick
    ) {
        super(activity, recyclerView, itemClick);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.playlists = playlists;
        this.isCompact = divider;
        this.highlightText = "";
        this.favoriteIcon = this.resources.getDrawable(R.drawable.ic_favorite_icon);
        this.recentIcon = this.resources.getDrawable(R.drawable.ic_recent_play_icon);
        this.musicIcon = this.resources.getDrawable(R.drawable.ic_music_icon);
        this.resources.getDimension(R.dimen.drive_mode_imageview_width_height);
        setupDragListener(true);
    }


    /**
     * Collects the selected playlists and their indices, drops them from playlists, then hands
     * both to RemovePlaylistsAction on the background executor. Keys that match no playlist are
     * skipped.
     */
    public static final void deleteSelectedPlaylists(final PlaylistsAdapter adapter) {
        // Capacity is the number of selected keys, the most playlists this loop can add.
        ArrayList<Playlist> selectedPlaylists = new ArrayList<>(adapter.selectedKeys.size());
        ArrayList<Integer> positions = new ArrayList<Integer>();
        Iterator keyIterator = adapter.selectedKeys.iterator();
        while(keyIterator.hasNext()) {
            Integer key = (Integer)keyIterator.next();
            Intrinsics.checkNotNullExpressionValue(key, "key");

            Playlist playlist = adapter.getPlaylistById(key.intValue());
            if (playlist == null) {
                continue;
            }
            // Same scan as findPosition: the index of the first playlist with this id.
            // getPlaylistById already found the id in the same list, so -1 is never recorded here.
            Iterator iterator = adapter.playlists.iterator();
            int index = 0;
            int position;
            while(true) {
                if (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (!(((Playlist)item).id == key.intValue())) {
                        ++index;
                        continue;
                    }

                    position = index;
                    break;
                }

                position = -1;
                break;
            }

            if (position != -1) {
                // Indices are taken before removeAll runs, so they refer to the list as it was;
                // for ids [5, 7, 9] with 9 and 5 selected, positions holds 2 and 0 in the
                // selection set's iteration order.
                positions.add(Integer.valueOf(0 + position));
            }

            selectedPlaylists.add(playlist);
        }
        // The list shrinks here, on the calling thread, before the background action runs.
        adapter.playlists.removeAll(selectedPlaylists);
        BackgroundExecutor.execute(new RemovePlaylistsAction(adapter, selectedPlaylists, positions));
    }

    /**
     * defaults is a flag mask: bit 2 sets highlightText to "" and bit 4 turns forceUpdate off. The
     * refresh broadcast goes out on every call, even when nothing changes.
     */
    public static void updatePlaylists(final PlaylistsAdapter adapter, ArrayList<Playlist> newItems, String highlightText, boolean forceUpdate, int defaults) {
        // bit 2 takes the default "" in place of the passed highlight text
        if ((defaults & 2) != 0) {
            highlightText = "";
        }

        // Bit 4 forces the hash comparison below to decide whether the list is replaced.
        if ((defaults & 4) != 0) {
            forceUpdate = false;
        }

        Intrinsics.checkNotNullParameter(newItems, "newItems");
        Intrinsics.checkNotNullParameter(highlightText, "highlightText");
        AppConfig.sendIntent(adapter.activity, "musicplayer.audioplayer.mp3player.musicapps.action.REFRESH_LIST");
        // Lists are compared by hashCode only. With an equal hash and no forceUpdate, the items
        // stay as they are and only a changed highlight triggers notifyDataSetChanged().
        if (!forceUpdate && newItems.hashCode() == adapter.playlists.hashCode()) {
            if (!Intrinsics.areEqual(adapter.highlightText, highlightText)) {
                adapter.highlightText = highlightText;
                adapter.notifyDataSetChanged();
            }
        } else {
            // Replacing the list always rebinds everything and ends action mode, so any selection
            // is dropped.
            adapter.playlists = (ArrayList<Playlist>)newItems.clone();
            adapter.highlightText = highlightText;
            adapter.notifyDataSetChanged();
            adapter.finishActMode();
        }
    }

    /**
     * Linear scan returning the first playlist with this id, or null if none matches.
     */
    public final Playlist getPlaylistById(final int id) {
        Iterator<Playlist> iterator = playlists.iterator();
        while (iterator.hasNext()) {
            Playlist playlist = iterator.next();
            if (playlist.id == id) {
                return playlist;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Assumes every holder came from onCreateViewHolder below.
        final ViewHolder holderMy = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(holderMy, "holderMy");
        // If no item is found for the position, the holder is left unbound.
        final Playlist playlist = CollectionsKt.getOrNull(playlists, position);
        if (playlist == null) {
            return;
        }
        holderMy.bind(playlist, true, false, new PlaylistBinder(this,playlist));
        bindHolder(holderMy);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row inflates item_playlist; viewType is ignored.
        return createViewHolder(R.layout.item_playlist, parent);
    }

    @Override
    public void onCabItemClicked(final int id) {
        ArrayList<Playlist> selectedPlaylists;
        switch (id) {
            case R.id.cab_rename:
                // Rename is only shown with exactly one key selected, so the first key is the
                // whole selection; the key must still be in playlists, since findPosition returns
                // -1 otherwise and get(-1) throws.
                Playlist selected = this.playlists.get(findPosition((Integer) CollectionsKt.first(this.selectedKeys)));
                final String title = selected.title;
                // Default playlists are recognised by their title matching the localized resource
                // string.
                if (Intrinsics.areEqual(title, this.resources.getString(R.string.favourites))) {
                    extensions.ToastUtils.showToast(this.resources, R.string.codding_cant_rename_default_playlists, this.activity, 0);
                    return;
                }

                if (Intrinsics.areEqual(title, this.resources.getString(R.string.recents))) {
                    extensions.ToastUtils.showToast(this.resources, R.string.codding_cant_rename_default_playlists, this.activity, 0);
                    return;
                }

                // The position is looked up again from the selected key before the rename dialog
                // is built with PlaylistSavedListener.
                new NewPlaylistDialog(this.activity, this.playlists.get(this.findPosition((Integer) CollectionsKt.first(this.selectedKeys))), new PlaylistSavedListener(this));
                return;
            case R.id.cab_delete:
                // The scan mirrors deleteSelectedPlaylists; here the titles are what decide
                // whether deletion may proceed.
                selectedPlaylists = new ArrayList<>(this.selectedKeys.size());
                ArrayList<Integer> positions = new ArrayList<Integer>();
                ArrayList<String> titles = new ArrayList();
                for (Iterator numIterator = this.selectedKeys.iterator(); numIterator.hasNext(); ) {
                    Integer key = (Integer)numIterator.next();
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    Playlist playlist = getPlaylistById(key.intValue());
                    if (playlist == null) {
                        continue;
                    }
                    Iterator iterator = this.playlists.iterator();
                    int index = 0;
                    int position;
                    while(true) {
                        if (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (!(((Playlist)item).id == key.intValue())) {
                                ++index;
                                continue;
                            }

                            position = index;
                            break;
                        }

                        position = -1;
                        break;
                    }

                    if (position != -1) {
                        positions.add(Integer.valueOf(0 + position));
                    }

                    selectedPlaylists.add(playlist);
                    titles.add(playlist.title);
                }
                // One protected playlist in the selection refuses the whole delete with a toast,
                // and nothing is removed.
                if (titles.contains(this.resources.getString(R.string.favourites)) || titles.contains(this.resources.getString(R.string.recents))) {
                    extensions.ToastUtils.showToast(this.resources, R.string.codding_cant_del_default_playlists, this.activity, 0);
                    return;
                }
                // Nothing is deleted in this branch; the confirmation dialog receives
                // ConfirmDeleteHandler for this adapter.
                new dialogs.RemovePlaylistDialog(this.activity, (String)null, new ConfirmDeleteHandler(this), 2);
                return;
            case R.id.cab_select_all:
                this.selectAll();
                break;
            // Any other menu id is ignored.
            default:
                return;
        }

    }

    /**
     * The id is a playlist id, not a position. Returns the index of the first match, or -1.
     */
    @Override
    public int findPosition(int id) {
        // For ids [4, 8, 8], findPosition(8) returns 1 and findPosition(3) returns -1.
        Iterator iterator = this.playlists.iterator();
        int index = 0;
        int result;
        while(true) {
            if (iterator.hasNext()) {
                Object item = iterator.next();
                if (!(((Playlist)item).id == id)) {
                    ++index;
                    continue;
                }

                result = index;
                break;
            }
            result = -1;
            break;
        }
        return result;

    }


    @Override
    public Integer getItemKey(int position) {
        // The key is the playlist id, or null for a position past the end of the list.
        Playlist playlist = CollectionsKt.getOrNull(playlists, position);
        Integer key;
        if (playlist == null) {
            key = null;
        } else {
            key = playlist.id;
        }

        return key;
    }

    /**
     * No extra work when action mode starts or ends.
     */
    @Override
    public void onActionModeStarted() {
    }

    @Override
    public void onActionModeDestroyed() {
    }

    @Override
    public int getSelectableCount() {
        // Every row is selectable, so the selectable count is the list size.
        return this.playlists.size();
    }

    @Override
    public boolean isSelectable(int position) {
        return true;
    }

    @Override
    public void prepareActionMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        MenuItem menuItem = menu.findItem(R.id.cab_rename);
        byte visible;
        // For example, 0 or 2 selected keys hide rename and exactly 1 shows it.
        if (selectedKeys.size() == 1) {
            visible = 1;
        } else {
            visible = 0;
        }

        menuItem.setVisible(visible != 0);
    }

    @Override
    public int getActionMenuId() {
        return R.menu.cab_playlists;
    }

}
