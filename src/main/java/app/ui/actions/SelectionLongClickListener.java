/*
 * Handles a long press on a list item. In selection mode it selects the pressed item, starts drag
 * selection from it, fills the range back to the previous long-pressed item and records this item
 * as the next anchor; otherwise it forwards the payload as an ordinary click.
 */
package app.ui.actions;

import android.view.View;

import adapters.BaseListAdapter;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionLongClickListener implements View.OnLongClickListener {
    public final boolean selecting;
    public final BaseListAdapter.ViewHolder holder;
    public final Object payload;

    public SelectionLongClickListener(boolean selecting, BaseListAdapter.ViewHolder viewHolder, Object payload) {
        this.selecting = selecting;
        this.holder = viewHolder;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean selecting = this.selecting;
        BaseListAdapter.ViewHolder viewHolder = this.holder;
        Object payload = this.payload;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        Intrinsics.checkNotNullParameter(payload, "$any");
        if (selecting) {
            int position = viewHolder.getAdapterPosition();
            Objects.requireNonNull(viewHolder.owner);
            // The selection index equals the adapter position with no offset.
            int index = position - 0;
            BaseListAdapter adapter = viewHolder.owner;
            BaseListAdapter.ActModeCallback actModeCallback = adapter.actModeCallback;
            // The action mode starts with the first selection.
            if (!actModeCallback.isSelectable) {
                adapter.activity.startSupportActionMode(actModeCallback);
            }
            viewHolder.owner.toggleItemSelection(true, index, true);
            viewHolder.owner.recyclerView.setDragSelectActive(index);
            // Select everything between the previous long-pressed item and this one.
            int lastIndex = viewHolder.owner.lastLongPressedItem;
            // -1 means there is no earlier long-pressed item, so only this item is selected.
            if (lastIndex != -1) {
                // Example: an anchor of 2 and index 5 select items 2, 3, 4 and 5, each passing
                // false as the third argument, then the title is refreshed once.
                int min = Math.min(lastIndex, index);
                int max = Math.max(viewHolder.owner.lastLongPressedItem, index);
                if (min <= max) {
                    while (true) {
                        int next = min + 1;
                        viewHolder.owner.toggleItemSelection(true, min, false);
                        if (min == max) {
                            break;
                        }
                        min = next;
                    }
                }
                viewHolder.owner.updateTitle();
            }
            // This item becomes the anchor for the next range.
            viewHolder.owner.lastLongPressedItem = index;
        } else {
            viewHolder.viewClicked(payload);
        }
        // Returning true consumes the long press, so Android does not also deliver a normal click.
        return true;
    }
}
