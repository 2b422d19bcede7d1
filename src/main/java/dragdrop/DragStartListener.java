/*
 * Lets a row's drag handle ask the list's touch helper to start dragging that row.
 */
package dragdrop;

import androidx.recyclerview.widget.RecyclerView;

/** Starts a drag of a row on demand (from its drag handle). */
public interface DragStartListener {
    void startDrag(RecyclerView.ViewHolder viewHolder);
}
