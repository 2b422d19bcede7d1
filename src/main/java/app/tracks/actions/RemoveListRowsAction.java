/*
 * Captures a TracksAdapter and row positions. When invoked, it posts a mode 0
 * RemoveListPositionsRunnable through the adapter's activity.
 */
package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The removal task is posted to the UI thread, so `invoke` may be called from any thread. Adapter
 * views may only be changed on the UI thread.
 */
public final class RemoveListRowsAction extends Lambda implements Function0 {
    public final TracksAdapter adapter;
    public final ArrayList<Integer> positions;

    public RemoveListRowsAction(TracksAdapter adapter, ArrayList<Integer> positions) {
        super(0);
        this.adapter = adapter;
        this.positions = positions;
    }

    @Override
    public Object invoke() {
        TracksAdapter adapter = this.adapter;
        Activity activity = adapter.activity;
        ArrayList<Integer> positions = this.positions;
        // Mode 0 skips positions past the end of tracks and ends selection mode afterwards. The
        // list is passed by reference, so the runnable's sort reorders the caller's copy.
        activity.runOnUiThread(new RemoveListPositionsRunnable(positions, adapter, 0));
        return Unit.INSTANCE;
    }
}
