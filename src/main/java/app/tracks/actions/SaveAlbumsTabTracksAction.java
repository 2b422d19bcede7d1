/*
 * Function0 for an AlbumsAdapter that, on invoke, posts one track list event and does nothing
 * else.
 */
package app.tracks.actions;

import java.util.ArrayList;

import app.ui.actions.ActivityHost;
import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import models.Track;
import kotlin.jvm.internal.Lambda;

/**
 * Posts a track list built from the given tracks on the event bus. The same list is passed to the
 * factory twice, under the label "tracks".
 */
public final class SaveAlbumsTabTracksAction extends Lambda implements Function0 {
  public final AlbumsAdapter owner;
  public final ArrayList<Track> tracks;

  public SaveAlbumsTabTracksAction(AlbumsAdapter owner, ArrayList<Track> tracks) {
    super(0);
    this.owner = owner;
    this.tracks = tracks;
  }

  @Override
  public Object invoke() {
    // The adapter's activity is read at invoke time, not at construction, and is not null-checked.
    ActivityHost context = owner.activity;
    // Raw ArrayList view of the same field, so the factory gets the very list this action was
    // built with.
    ArrayList tracks = this.tracks;
    EventPoster.post(TrackListFactory.create(tracks, "tracks", context, tracks));
    return Unit.INSTANCE;
  }
}
