package app.tracks.actions;

import androidx.recyclerview.widget.RecyclerView;

// Every mode tells the adapter that its whole data set changed
public final class RefreshTracksRunnable implements Runnable {
    public final int mode;
    public final TracksAdapter adapter;

    @Override
    public final void run() {
        // The mode only tells callers apart. All three branches run the same call, so any value,
        // including ones outside 0 and 1, behaves alike.
        switch (this.mode) {
            case 0:
                RecyclerView.Adapter target = this.adapter;
                target.notifyDataSetChanged();
                return;
            case 1:
                RecyclerView.Adapter it = this.adapter;
                it.notifyDataSetChanged();
                return;
            default:
                RecyclerView.Adapter it2 = this.adapter;
                it2.notifyDataSetChanged();
                return;
        }
    }

    public RefreshTracksRunnable(TracksAdapter obj, int i) {
        this.mode = i;
        this.adapter = obj;
    }
}
