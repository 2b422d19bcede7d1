/*
 * Runnable that forwards a stored list of row positions to the playlists adapter's
 * recordPositions.
 */
package app.tracks.actions;

import adapters.BaseListAdapter;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the positions to the adapter's recordPositions on whatever thread runs it.
 * RemovePlaylistsAction posts it to the UI thread. Every mode value does the same thing.
 */
public final class RecordPositionsRunnable implements Runnable {
    public final int mode;
    public final PlaylistsAdapter adapter;
    /**
     * A raw list that is read back as ArrayList<Integer>, so every element must be an Integer
     * position.
     */
    public final ArrayList positions;

    public RecordPositionsRunnable(PlaylistsAdapter adapter, final ArrayList positions, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.positions = positions;
    }

    @Override
    public final void run() {
        // Both branches are the same, and mode only labels the caller. checkNotNullParameter
        // throws if adapter or positions is null, before recordPositions is reached.
        switch (mode) {
            case 0: {
                final BaseListAdapter baseFolderAdapter = this.adapter;
                final ArrayList<Integer> list = this.positions;
                Intrinsics.checkNotNullParameter(baseFolderAdapter, "this$0");
                Intrinsics.checkNotNullParameter(list, "$positions");
                // The stored list object itself is passed, so any change the adapter makes to it
                // is seen by every other holder of that list.
                baseFolderAdapter.recordPositions(list);
                return;
            }
            default: {
                final BaseListAdapter baseFolderAdapter = this.adapter;
                final ArrayList<Integer> list = this.positions;
                Intrinsics.checkNotNullParameter(baseFolderAdapter, "this$0");
                Intrinsics.checkNotNullParameter(list, "$positions");
                baseFolderAdapter.recordPositions(list);
                return;
            }
        }
    }
}
