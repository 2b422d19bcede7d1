package app.tracks.actions;

import java.util.ArrayList;

import app.ui.actions2.ActivityHost;
import models.Track;
import app.ui.actions2.EventBus;

/**
 * Posts an event built from the given tracks, using the owning adapter's activity as context.
 */
public final class SaveArtistTracksTask extends x9.j_2 implements w9.a_2 {
    public final ArtistsAdapter owner;

    public final ArrayList<Track> tracks;

    public SaveArtistTracksTask(ArtistsAdapter owner, ArrayList<Track> tracks) {
        super(0);
        this.owner = owner;
        this.tracks = tracks;
    }

    @Override
    public final Object b() {
        ActivityHost context = owner.activity;
        t1.a_2.h(context, "context");
        ArrayList<Track> list = tracks;
        // The same list goes in as both list arguments, under the fixed label "tracks".
        EventBus.post(TrackListFactory.create(list, "tracks", context, list));
        return n9.k_2.a;
    }
}
