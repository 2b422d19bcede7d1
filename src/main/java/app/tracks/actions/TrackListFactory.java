/*
 * Static helper whose private constructor keeps it from being instantiated. create inserts every
 * given track through the playlist item DAO from AppConfig, then returns a newly built
 * RefreshedEvent.
 */
package app.tracks.actions;

import android.content.Context;

import app.playback.AppConfig;

import java.util.List;

import models.RefreshedEvent;
import models.Track;

/** Saves a list of tracks to their playlists and builds the event that tells the screens. */
public final class TrackListFactory {
    private TrackListFactory() {
    }

    /**
     * Saves the tracks as rows of the playlists their playlistId names (the callers set it, and run
     * this off the main thread), and returns the refresh that reloads the lists showing them.
     */
    public static RefreshedEvent create(List<Track> tracks, String label, Context context, List<Track> sameTracks) {
        // If insertAll throws, no event is built or returned.
        AppConfig.getPlaylistItemDao(context).insertAll(tracks);
        return new RefreshedEvent();
    }
}
