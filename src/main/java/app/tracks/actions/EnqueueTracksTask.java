package app.tracks.actions;

import java.util.ArrayList;

import app.ui.actions2.ActivityHost;
import models.Track;
import app.ui.actions2.EventBus;

/**
 * Only posts the track-list event. Unlike SaveArtistsTracksTask, it does not call QueueManager.start.
 */
public final class EnqueueTracksTask extends x9.j_2 implements w9.a_2 {

    public final QueueAdapterHost owner;

    public final ArrayList<Track> tracks;

    @Override
    public Object b() {
        ActivityHost activity = owner.activity;
        t1.a_2.h(activity, "context");
        ArrayList<Track> tracks = this.tracks;
        EventBus.post(TrackListFactory.create(tracks, "tracks", activity, tracks));
        return n9.k_2.a;
    }

    public EnqueueTracksTask(QueueAdapterHost owner, ArrayList<Track> tracks) {
        super(0);
        this.owner = owner;
        this.tracks = tracks;
    }
}
