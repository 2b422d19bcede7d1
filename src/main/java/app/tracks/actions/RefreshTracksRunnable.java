/*
 * Runnable that rebinds every row of a TracksAdapter whenever it runs.
 */
package app.tracks.actions;

// Every mode tells the adapter that its whole data set changed
public final class RefreshTracksRunnable implements Runnable {
    public final int mode;
    /**
     * No null check runs, so a null adapter throws NullPointerException inside run.
     */
    public final TracksAdapter adapter;

    @Override
    public final void run() {
        // The mode only tells callers apart. All three branches run the same call, so any value,
        // including ones outside 0 and 1, behaves alike.
        switch (this.mode) {
            case 0:
                adapter.notifyDataSetChanged();
                return;
            case 1:
                adapter.notifyDataSetChanged();
                return;
            default:
                adapter.notifyDataSetChanged();
                return;
        }
    }

    /**
     * Stores the mode untouched; any int is accepted.
     */
    public RefreshTracksRunnable(TracksAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }
}
