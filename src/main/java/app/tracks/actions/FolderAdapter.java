/*
 * Binds a list of folders into RecyclerView rows, showing each folder's title and plural track
 * count, highlighting the active filter text and marking rows selected by key. Selection state,
 * row keys and position lookup all use the same folder key. The static updateItems replaces the
 * list and the filter together, and rebinds only when one of them changes. The fast-scroller popup
 * text comes from onChange, which follows a bit in the shared Folder.sortFlags.
 */
package app.tracks.actions;

import adapters.BaseListAdapter;
import android.content.res.Resources;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.simplemobiletools.commons.extensions.StringKt;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.clicks.ClickHandler;
import app.ui.dialogs.ActionClickListener;
import app.ui.actions.ActivityHost;
import models.Folder;
import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * Folder list adapter with stable ids. A folder's key is its hashCode, used by getItemKey() and findPosition().
 */
public final class FolderAdapter extends BaseListAdapter implements RecyclerViewFastScroller.OnPopupTextUpdate {
    /**
     * Text to highlight in titles; empty means no filter, and updateItems keeps it in step with
     * the list.
     */
    public String filterText;
    /**
     * Backing list read by every position-based method; updateItems swaps in a shallow clone
     * rather than editing it in place.
     */
    public ArrayList<Folder> folders;

    public FolderAdapter(ActivityHost host, ArrayList<Folder> folders, MyRecyclerView recyclerView, Function1<Object, Unit> itemClick) {
        super(host, recyclerView, itemClick);
        this.folders = folders;
        this.filterText = "";
        // Stable ids are declared in the constructor, before RecyclerView registers observers,
        // since changing the flag afterwards throws IllegalStateException.
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        return this.folders.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getOrNull returns null for an index outside the list, in which case nothing is bound and
        // the holder keeps its previous content.
        final Folder folder = CollectionsKt.getOrNull(this.folders, position);
        if (folder != null) {
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            ConstraintLayout folderFrame = (ConstraintLayout) itemView.findViewById(R.id.folder_frame);
            if (folderFrame != null) {
                // Selection is stored by folder hashCode, the same key getItemKey returns, so the
                // selected look follows the folder rather than the row index.
                folderFrame.setSelected(this.selectedKeys.contains(folder.hashCode()));
            }
            ((ConstraintLayout) itemView.findViewById(R.id.folder_frame)).setOnClickListener(new ClickHandler(this, folder));

            Resources resources = itemView.getResources();
            int tracksCount = folder.trackCount;
            Object[] args = {Integer.valueOf(folder.trackCount)};
            // The count picks the plural form and is also passed as the format argument, so in
            // English 1 gives the singular string and 12 the plural one with 12 filled in.
            String trackCountText = resources.getQuantityString(R.plurals.tracks_plural, tracksCount, args);
            Intrinsics.checkNotNullExpressionValue(trackCountText, "resources.getQuantityStr…Count, folder.trackCount)");

            ((MyTextView) itemView.findViewById(R.id.folder_title)).setText(folder.title);
            ((MyTextView) itemView.findViewById(R.id.folder_tracks)).setText(trackCountText);

            // Highlight the filter text in the title while a filter is active
            CharSequence folderTitle = folder.title;
            String filter = this.filterText;
            // With an empty filter the plain title set just above stays; otherwise the matching
            // part of the title is tinted with highlightColor.
            if (filter.length() != 0) {
                folderTitle = StringKt.highlightTextPart(folder.title, this.filterText, this.highlightColor, false);
            }

            ((MyTextView) itemView.findViewById(R.id.folder_title)).setText(folderTitle);

            ((MyTextView) itemView.findViewById(R.id.folder_title)).setTextColor(this.textColor);
            ((ImageView) itemView.findViewById(R.id.idMoreAboutSongsPlaylistSongs)).setOnClickListener(new ActionClickListener(this, itemView, folder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return createViewHolder(R.layout.item_folders_new, parent);
    }

    @Override
    public final CharSequence onChange(int position) {
        String title;

        Folder folder = CollectionsKt.getOrNull(this.folders, position);
        if (folder == null) {
            title = "";
        } else {
            Object indexValue;
            // Bit 1 of the shared Folder.sortFlags picks the popup text: when set it is the first
            // letter of the upper-cased title, e.g. rock gives R; when clear it is the track
            // count, e.g. 12 gives 12.
            if ((Folder.sortFlags & 1) != 0) {
                String upperCase = folder.title.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                indexValue = StringsKt.firstOrNull(upperCase);
            } else {
                indexValue = String.valueOf(folder.trackCount);
            }
            title = String.valueOf(indexValue);
        }
        return title;
    }

    @Override
    public final Integer getItemKey(int position) {
        Folder folder = CollectionsKt.getOrNull(this.folders, position);
        if (folder == null) {
            // A position outside the list has no key, so callers get null rather than an
            // exception.
            return null;
        }
        return Integer.valueOf(folder.hashCode());
    }

    /**
     * Inverse of getItemKey(): the first index whose folder hashCode equals the key, or -1. If two folders
     * share a hash, the earlier one wins.
     */
    @Override
    public final int findPosition(int key) {
        // Linear scan: for keys [7, 9, 7], key 7 stops at index 0, and key 5 runs off the end and
        // yields -1.
        Iterator<Folder> iterator = this.folders.iterator();
        int index = 0;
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
    public final int getSelectableCount() {
        // Every folder counts as selectable, matching isSelectable returning true for any id.
        return this.folders.size();
    }

    @Override
    public final void onCabItemClicked(int id) {
    }

    @Override
    public final int getActionMenuId() {
        return R.menu.cab_tracks;
    }

    @Override
    public final boolean isSelectable(int id) {
        return true;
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

    /**
     * Default-argument pattern: bit 2 of mask resets highlightText to an empty string and bit 4
     * resets forceUpdate to false, so mask 6 means only newItems was really given.
     */
    public static void updateItems(FolderAdapter adapter, ArrayList newItems, String highlightText, boolean forceUpdate, int mask) {
        if ((mask & 2) != 0) {
            highlightText = "";
        }
        boolean filterChanged = false;
        if ((mask & 4) != 0) {
            forceUpdate = false;
        }
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        Intrinsics.checkNotNullParameter(highlightText, "highlightText");
        // ArrayList.hashCode combines its elements' hashes in order, so a reorder or a changed
        // folder normally triggers the full replace; forceUpdate skips the comparison.
        if (forceUpdate || newItems.hashCode() != adapter.folders.hashCode()) {
            // Shallow clone, so later adds or removals on the caller's list do not change the rows
            // RecyclerView is showing.
            adapter.folders = (ArrayList) newItems.clone();
            adapter.filterText = highlightText;
            adapter.notifyDataSetChanged();
            // Any running selection mode is closed once a new list is installed.
            adapter.finishActMode();
            return;
        }
        // Same list: only a changed filter causes a rebind, and an identical filter leaves the
        // views untouched.
        if (!Intrinsics.areEqual(adapter.filterText, highlightText)) {
            filterChanged = true;
        }
        if (filterChanged) {
            adapter.filterText = highlightText;
            adapter.notifyDataSetChanged();
        }
    }
}
