/*
 * Connects an ItemTouchHelper to a list. The helper asks this callback which directions a row may
 * move in, reports each step of a drag through onMove, and brackets the gesture with
 * onSelectedChanged and clearView. Each of these is forwarded to the ItemTouchAdapter, so the
 * adapter can reorder its data and restyle the row being dragged.
 */
package dragdrop;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

/**
 * ItemTouchHelper callback that moves rows up and down through the adapter; drags start from a
 * row's handle, not by long press. swipeEnabled adds swiping left or right.
 */
public final class DragCallback extends ItemTouchHelper.Callback {
    public final ItemTouchAdapter adapter;
    public final boolean swipeEnabled;

    public DragCallback(ItemTouchAdapter adapter, boolean swipeEnabled, int mask) {
        this.adapter = adapter;
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long press off, a drag starts only when the helper is told to start one explicitly.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Vertical dragging is always allowed, while swipe directions are added only when
        // swipeEnabled is set; with false the flags are makeMovementFlags(UP | DOWN, 0).
        int swipeFlags = swipeEnabled ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Called each time the dragged row passes another row. Returning true tells the helper the
        // move was applied, so the adapter must actually move its item, or the rows on screen and
        // the data drift apart.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only non-idle states are forwarded, because an idle change carries no holder; holders of
        // other types are ignored.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof BaseListAdapter.ViewHolder) {
            adapter.onItemSelected((BaseListAdapter.ViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The superclass resets the row's translation and elevation first, so the adapter's
        // clean-up runs on a row that is already back in place.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof BaseListAdapter.ViewHolder) {
            adapter.onItemCleared((BaseListAdapter.ViewHolder) viewHolder);
        }
    }
}
