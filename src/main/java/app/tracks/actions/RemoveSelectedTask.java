/*
 * When invoked, it hands the host's selected tracks and row positions to a
 * FinishAfterRemoveRunnable in mode 0 on the host activity's UI thread. Mode 0 means that an empty
 * queue finishes the activity.
 */
package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

public final class RemoveSelectedTask extends Lambda implements Function0 {

    public final QueueAdapter host;

    public final List<Track> tracks;

    public final ArrayList<Integer> positions;

    @Override
    public Object invoke() {
        QueueAdapter host = this.host;
        Activity activity = host.activity;
        List<Track> tracks = this.tracks;
        ArrayList<Integer> positions = this.positions;
        // runOnUiThread runs the step at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new FinishAfterRemoveRunnable(tracks, host, positions, 0));
        return Unit.INSTANCE;
    }

    public RemoveSelectedTask(QueueAdapter host, List<Track> tracks, ArrayList<Integer> positions) {
        super(0);
        this.host = host;
        this.tracks = tracks;
        this.positions = positions;
    }
}
