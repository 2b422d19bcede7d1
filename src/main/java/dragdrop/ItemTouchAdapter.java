/*
 * Receives a drag's lifecycle from DragCallback: a pick-up, one move per row crossed, given as
 * adapter positions, and a release.
 */
package dragdrop;

import adapters.BaseListAdapter;

/** An adapter whose rows can be dragged to another place. */
public interface ItemTouchAdapter {
    void onItemMove(int from, int to);

    void onItemSelected(BaseListAdapter.ViewHolder viewHolder);

    void onItemCleared(BaseListAdapter.ViewHolder viewHolder);
}
