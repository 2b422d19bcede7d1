package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import models.Track;

public final class RemoveSelectedTask extends x9.j_2 implements w9.a_2 {

    public final QueueAdapter host;

    public final List<Track> tracks;

    public final ArrayList<Integer> positions;

    @Override
    public Object b() {
        QueueAdapter host = this.host;
        Activity activity = host.activity;
        List<Track> tracks = this.tracks;
        ArrayList<Integer> positions = this.positions;
        // Hands removal to the UI thread with mode 0, the variant that finishes the activity when
        // nothing is queued.
        activity.runOnUiThread(new FinishAfterRemoveRunnable(tracks, host, positions, 0));
        return n9.k_2.a;
    }

    public RemoveSelectedTask(QueueAdapter host, List<Track> tracks, ArrayList<Integer> positions) {
        super(0);
        this.host = host;
        this.tracks = tracks;
        this.positions = positions;
    }
}
