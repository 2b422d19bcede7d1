/*
 * Bridges the DragStartListener callback to an ItemTouchHelper: each startDrag call hands the
 * given view holder straight to the helper, which then runs the drag gesture for that row.
 */
package app.tracks.actions;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import dragdrop.DragStartListener;

public final class DragStarter implements DragStartListener {
    public final ItemTouchHelper itemTouchHelper;

    public DragStarter(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public final void startDrag(RecyclerView.ViewHolder viewHolder) {
        this.itemTouchHelper.startDrag(viewHolder);
    }
}
