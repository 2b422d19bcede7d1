/*
 * Function0 for an ArtistAlbumsTracksAdapter that posts one track list event built from the
 * adapter's activity and the tracks. Unlike SaveArtistAlbumsFavouriteTracksTask, it has no null
 * check and stores no current track.
 */
package app.tracks.actions;

import app.ui.actions.ActivityHost;
import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

import java.util.ArrayList;

/**
 * Posts a track list event built from the host's activity and these tracks; the same list goes in
 * twice, and the event is always labelled "tracks".
 */
public final class SaveArtistAlbumsTracksTask extends Lambda implements Function0 {
    public final ArtistAlbumsTracksAdapter host;
    public final ArrayList<Track> tracks;

    @Override
    public final Object invoke() {
        ArtistAlbumsTracksAdapter host = this.host;
        // Read at invoke time and not null-checked, so TrackListFactory.create gets whatever the
        // adapter holds.
        ActivityHost activity = host.activity;
        ArrayList<Track> tracks = this.tracks;
        EventPoster.post(TrackListFactory.create(tracks, "tracks", activity, tracks));
        return Unit.INSTANCE;
    }

    /**
     * Both fields are stored as given; the tracks list is shared with the caller.
     */
    public SaveArtistAlbumsTracksTask(ArtistAlbumsTracksAdapter host, ArrayList<Track> tracks) {
        super(0);
        this.host = host;
        this.tracks = tracks;
    }
}
