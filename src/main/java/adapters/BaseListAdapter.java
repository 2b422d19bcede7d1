/*
 * Shared selection handling for the app's RecyclerView adapters. Subclasses supply item keys,
 * key-to-position lookup, the menu and the action-mode hooks. This class tracks which keys are
 * selected and drives the action mode through ActModeCallback. While the mode is shown, clicks and
 * drags toggle rows through toggleItemSelection; outside it, clicks go to itemClick. Selection is
 * held as item keys rather than positions, so findPosition maps keys back to rows when the mode
 * ends or the selection is cleared. Unselecting the last key finishes the mode, and finishing it
 * unselects every remaining row and resets lastLongPressedItem.
 */
package adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.playback.AppConfig;
import app.ui.actions.SelectionLongClickListener;
import app.ui.actions.ActivityHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Base of the app's list adapters: rows keyed by an Integer per item, a click hands the item to
 * itemClick, a long click starts the action mode (cab) that selects rows by their keys.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ActivityHost activity;
    public final MyRecyclerView recyclerView;
    /**
     * Gets the row's bound object when a row is clicked while no action mode is shown.
     */
    public final Function1<Object, Unit> itemClick;
    public final Resources resources;
    public final LayoutInflater inflater;
    public final int textColor;
    public final int highlightColor;
    /**
     * LinkedHashSet ignores a key added twice and keeps the order of selection. Loops that
     * unselect rows iterate over a copy, because toggleItemSelection removes from this set while
     * the loop runs.
     */
    public final LinkedHashSet<Integer> selectedKeys = new LinkedHashSet<>();
    public final ActModeCallback actModeCallback = new ActModeCallback();
    /**
     * Non-null only between onCreateActionMode and onDestroyActionMode; finishActMode and
     * updateTitle do nothing while it is null.
     */
    public ActionMode actMode;
    /**
     * -1 means no row; every click, selectAll, clearSelection and the end of the mode set it back
     * to -1.
     */
    public int lastLongPressedItem = -1;

    /**
     * Both colours are read from AppConfig once, here, so a colour changed later only shows in
     * adapters built after the change.
     */
    public BaseListAdapter(ActivityHost activity, MyRecyclerView recyclerView, Function1<Object, Unit> itemClick) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.itemClick = itemClick;
        this.resources = activity.getResources();
        this.inflater = activity.getLayoutInflater();
        this.textColor = AppConfig.getConfig(activity).getTextColor();
        this.highlightColor = AppConfig.getConfig(activity).getPrimaryColor();
    }

    public abstract int getActionMenuId();

    public abstract boolean isSelectable(int position);

    public abstract void onCabItemClicked(int id);

    public abstract void onActionModeStarted();

    public abstract void onActionModeDestroyed();

    public abstract void prepareActionMenu(Menu menu);

    /**
     * Must give -1 for a key no longer in the list; the unselect loops skip such keys.
     */
    public abstract int findPosition(int key);

    /**
     * A null key marks a row that can never be selected, and getItemId gives it NO_ID.
     */
    public abstract Integer getItemKey(int position);

    /**
     * The denominator of the action mode title, and the cap on the selected count that updateTitle
     * shows.
     */
    public abstract int getSelectableCount();

    /** With stable ids on, each row's id is its item key. */
    @Override
    public long getItemId(int position) {
        // The key becomes the id as it is, so a row with key 42 has id 42; two rows sharing a key
        // would share an id.
        Integer key = getItemKey(position);
        return key == null ? RecyclerView.NO_ID : key;
    }

    /** The action mode's callback; isSelectable is true while the action mode is shown. */
    public final class ActModeCallback implements ActionMode.Callback {
        public boolean isSelectable;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            isSelectable = true;
            // actMode is set before onActionModeStarted runs, so an updateTitle call made from
            // that hook already reaches the mode.
            actMode = mode;
            activity.getMenuInflater().inflate(getActionMenuId(), menu);
            onActionModeStarted();
            // Returning true lets the action mode be created; false would cancel it.
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Runs after creation and again on every invalidate from updateTitle, so the menu is
            // rebuilt as the selection changes.
            prepareActionMenu(menu);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            onCabItemClicked(item.getItemId());
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            isSelectable = false;
            // Keys whose rows have gone from the list give -1 and are not toggled; the clear below
            // still drops them.
            for (Integer key : new ArrayList<>(selectedKeys)) {
                int position = findPosition(key);
                if (position != -1) {
                    toggleItemSelection(false, position, false);
                }
            }
            selectedKeys.clear();
            actMode = null;
            lastLongPressedItem = -1;
            onActionModeDestroyed();
        }
    }

    /** Selects or unselects the row; the action mode ends when the last key is unselected. */
    public final void toggleItemSelection(boolean select, int position, boolean updateTitle) {
        // Rows the subclass marks as not selectable are ignored in both directions.
        if (!isSelectable(position)) {
            return;
        }
        Integer key = getItemKey(position);
        // Does nothing when the row is already in the wanted state. This avoids a needless rebind
        // and keeps unselecting a never-selected row from ending the mode.
        if (key == null || select == selectedKeys.contains(key)) {
            return;
        }
        if (select) {
            selectedKeys.add(key);
        } else {
            selectedKeys.remove(key);
        }
        // Rebinds the row so it shows its new selected state.
        notifyItemChanged(position);
        if (updateTitle) {
            updateTitle();
        }
        // With two keys selected, unselecting one keeps the mode open; unselecting the second
        // empties the set and finishes the mode.
        if (selectedKeys.isEmpty()) {
            finishActMode();
        }
    }

    /** Shows "selected / selectable" as the action mode's title. */
    public final void updateTitle() {
        int selectable = getSelectableCount();
        // With 7 keys selected and only 5 rows selectable, the title shows "5 / 5".
        int selected = Math.min(selectedKeys.size(), selectable);
        if (actMode != null) {
            actMode.setTitle(selected + " / " + selectable);
            // invalidate makes the framework call onPrepareActionMode, which refreshes the menu
            // through prepareActionMenu.
            actMode.invalidate();
        }
    }

    public final void selectAll() {
        // Title updates are skipped per row and done once at the end. Rows without a key or that
        // are not selectable are passed over by toggleItemSelection.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            toggleItemSelection(true, i, false);
        }
        lastLongPressedItem = -1;
        updateTitle();
    }

    public final void clearSelection() {
        // If anything was selected, unselecting the last key ends the action mode through
        // toggleItemSelection.
        for (Integer key : new ArrayList<>(selectedKeys)) {
            int position = findPosition(key);
            if (position != -1) {
                toggleItemSelection(false, position, false);
            }
        }
        lastLongPressedItem = -1;
        updateTitle();
    }

    public final void finishActMode() {
        if (actMode != null) {
            actMode.finish();
        }
    }

    /** The rows at positions (highest first) are about to leave the list. */
    public final void recordPositions(ArrayList<Integer> positions) {
        // Notifying from the highest position down keeps each lower position pointing at the same
        // row. For example, removing 5 and then 2 is correct, while removing 2 first would shift
        // the row at 5 to 4.
        for (Integer position : positions) {
            notifyItemRemoved(position);
        }
    }

    public final void removeSelectedItems(ArrayList<Integer> positions) {
        for (Integer position : positions) {
            notifyItemRemoved(position);
        }
        // Ends the mode after the removals, which resets the selection state through
        // onDestroyActionMode.
        finishActMode();
    }

    /** With enable, a finger dragged after a long click selects the rows it passes over. */
    public final void setupDragListener(boolean enable) {
        // Passing null removes any drag listener set before.
        if (!enable) {
            recyclerView.setupDragListener(null);
            return;
        }
        recyclerView.setupDragListener(new MyRecyclerView.MyDragListener() {
            @Override
            public void selectItem(int position) {
                toggleItemSelection(true, position, true);
            }

            @Override
            public void selectRange(int initialSelection, int lastDraggedIndex, int minReached, int maxReached) {
                // With a drag starting at 3 and now at 6, rows 3 to 6 are selected. With
                // minReached 1 and maxReached 8, rows 1, 2, 7 and 8 are unselected, so rows
                // dragged over and then left again lose their selection.
                int from = Math.min(initialSelection, lastDraggedIndex);
                int to = Math.max(initialSelection, lastDraggedIndex);
                for (int i = minReached; i <= maxReached; i++) {
                    toggleItemSelection(i >= from && i <= to, i, false);
                }
                updateTitle();
            }
        });
    }

    public final ViewHolder createViewHolder(int layoutId, ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(this, view);
    }

    public final void bindHolder(ViewHolder holder) {
        holder.itemView.setTag(holder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final BaseListAdapter owner;

        public ViewHolder(BaseListAdapter owner, View view) {
            super(view);
            this.owner = owner;
        }

        /** Runs callback on the row, then sets its click (item or selection) and long click. */
        public final View bind(Object any, boolean allowSingleClick, boolean allowLongClick, Function2<? super View, ? super Integer, Unit> callback) {
            // The row is filled before its listeners are replaced, and callback gets the holder's
            // current adapter position.
            callback.invoke(itemView, getAdapterPosition());
            // Holders are reused, so both listeners are always reset. When allowSingleClick is
            // false, both are cleared and allowLongClick has no effect.
            if (allowSingleClick) {
                itemView.setOnClickListener(v -> viewClicked(any));
                itemView.setOnLongClickListener(new SelectionLongClickListener(allowLongClick, this, any));
            } else {
                itemView.setOnClickListener(null);
                itemView.setOnLongClickListener(null);
            }
            return itemView;
        }

        public final void viewClicked(Object any) {
            // While the mode is shown, a click flips the row: a selected row is unselected and an
            // unselected one is selected.
            if (owner.actModeCallback.isSelectable) {
                int position = getAdapterPosition();
                boolean isSelected = owner.selectedKeys.contains(owner.getItemKey(position));
                owner.toggleItemSelection(!isSelected, position, true);
            } else {
                owner.itemClick.invoke(any);
            }
            owner.lastLongPressedItem = -1;
        }
    }
}
