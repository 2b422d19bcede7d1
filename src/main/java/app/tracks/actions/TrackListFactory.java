package app.tracks.actions;

import android.content.Context;

import java.util.List;

import models.Track;
import models.TrackListEvent;

/** Builds the event that hands a list of tracks to the screens and the service. */
public final class TrackListFactory {
    private TrackListFactory() {
    }

    /** The callers pass the list, its label and their context; the event carries the list. */
    public static TrackListEvent create(List<Track> tracks, String label, Context context, List<Track> sameTracks) {
        return new TrackListEvent(tracks);
    }
}
