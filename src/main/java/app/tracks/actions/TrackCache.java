/*
 * Holds one static, process-wide list of tracks, starting empty.
 */
package app.tracks.actions;

import java.util.ArrayList;

import models.Track;

public final class TrackCache {
    public static final TrackCache INSTANCE = null;

    public static ArrayList<Track> tracks = new ArrayList<>();
}
