/*
 * Builds a track list event from the handler's activity and the tracks with
 * TrackListFactory.create, and posts it through EventPoster when invoked.
 */
package app.tracks.actions;

import java.util.ArrayList;

import app.ui.actions.ActivityHost;
import models.Track;
import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Posts the track list event for the owner's activity. Unlike SaveListFavouriteTracksTask, it does not update
 * the current track afterwards.
 */
public final class SaveAddedTracksTask extends Lambda implements Function0 {
    public final AddTrackHandler owner;
    public final ArrayList<Track> tracks;

    public SaveAddedTracksTask(AddTrackHandler handler, ArrayList<Track> tracks) {
        super(0);
        this.owner = handler;
        this.tracks = tracks;
    }

    @Override
    public Object invoke() {
        // The activity is read at invoke time, not when the task is built.
        ActivityHost activity = this.owner.activity;
        // The same tracks list is passed as both the first and the last argument under the label
        // "tracks". It is shared, not copied here.
        EventPoster.post(TrackListFactory.create(this.tracks, "tracks", activity, this.tracks));
        return Unit.INSTANCE;
    }
}
