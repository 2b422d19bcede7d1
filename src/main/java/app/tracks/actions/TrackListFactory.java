package app.tracks.actions;

import android.content.Context;

import app.playback.AppConfig;

import java.util.List;

import models.Track;
import models.TrackListEvent;

/** Saves a list of tracks to their playlists and builds the event that hands it on. */
public final class TrackListFactory {
    private TrackListFactory() {
    }

    /**
     * Saves the tracks as rows of the playlists their playlistId names (the callers set it, and run
     * this off the main thread), and returns the event that carries the list.
     */
    public static TrackListEvent create(List<Track> tracks, String label, Context context, List<Track> sameTracks) {
        AppConfig.getTracksDao(context).insertAll(tracks);
        return new TrackListEvent(tracks);
    }
}
