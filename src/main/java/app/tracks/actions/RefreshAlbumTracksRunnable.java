/*
 * Runnable that redraws an album-tracks adapter, for posting to whichever thread or handler needs
 * it.
 */
package app.tracks.actions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every mode value takes the same path and calls adapter.notifyDataSetChanged(). mode is stored but does not change
 * what runs.
 */
public final class RefreshAlbumTracksRunnable implements Runnable {

    public final int mode;

    /**
     * Checked for null on every run; a null adapter throws from checkNotNullParameter before any
     * redraw.
     */
    public final AlbumTracksAdapter adapter;

    @Override
    public final void run() {
        // Modes 0, 1 and every other value share the same body, so a caller can pass any int,
        // negatives included.
        switch (mode) {
            case 0: {
                AlbumTracksAdapter adapter = this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // notifyDataSetChanged rebinds every row rather than a range.
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                AlbumTracksAdapter adapter = this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                AlbumTracksAdapter adapter = this.adapter;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public RefreshAlbumTracksRunnable(AlbumTracksAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }
}
