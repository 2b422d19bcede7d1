package dragdrop;

import adapters.BaseFolderAdapter;

/** An adapter whose rows can be dragged to another place. */
public interface ItemTouchAdapter {
    void onItemMove(int from, int to);

    void onItemSelected(BaseFolderAdapter.ViewHolder viewHolder);

    void onItemCleared(BaseFolderAdapter.ViewHolder viewHolder);
}
