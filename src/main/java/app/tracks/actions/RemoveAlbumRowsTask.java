/*
 * Callback that hands an album adapter and a list of ids to a TaskRunnable posted on the adapter's
 * activity UI thread.
 */
package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;

import app.tasks.TaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * invoke may be called off the main thread. The task is posted to the UI thread because it works
 * with the adapter.
 */
public final class RemoveAlbumRowsTask extends Lambda implements Function0 {
    /**
     * Supplies the activity used for posting.
     */
    public final AlbumsAdapter host;
    /**
     * Passed to TaskRunnable as it is; this class never reads or changes it.
     */
    public final ArrayList<Integer> trackIds;

    @Override
    public Object invoke() {
        Activity activity = this.host.activity;
        // Runs asynchronously. invoke returns before the runnable executes.
        activity.runOnUiThread(new TaskRunnable(this.trackIds, this.host));
        return Unit.INSTANCE;
    }

    public RemoveAlbumRowsTask(AlbumsAdapter host, ArrayList<Integer> trackIds) {
        super(0);
        this.host = host;
        this.trackIds = trackIds;
    }
}
