/*
 * Deferred action for a QueueAdapterHost that runs three steps in order. It posts the event for
 * the stored list, then updates playlist-item state for the chosen track, then posts the event
 * from EventFactory.create. FavouriteMark.store runs only when the chosen track's id matches the
 * playing track's id. updatePosition(1, id) always runs.
 */
package app.tracks.actions;

import java.util.ArrayList;

import app.playback.AppConfig;
import app.ui.actions.EventPoster;
import app.ui.actions.FavouriteMark;
import kotlin.Unit;
import playback.dao.PlaylistItemDao;
import events.EventFactory;
import kotlin.jvm.functions.Function0;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import kotlin.jvm.internal.Lambda;

/**
 * Posts the given tracks on the event bus, sets the chosen track's playlist-item position to 1,
 * then posts a follow-up event.
 */
public final class SaveQueueHostFavouriteTrackTask extends Lambda implements Function0 {

  public final QueueAdapterHost owner;
  public final ArrayList<Track> tracks;
  public final Track track;

  public SaveQueueHostFavouriteTrackTask(QueueAdapterHost adapter, ArrayList<Track> tracks, Track track) {
    super(0);
    this.owner = adapter;
    this.tracks = tracks;
    this.track = track;
  }

  @Override
  public Object invoke() {
    QueueAdapterHost adapter = owner;
    ArrayList tracks = this.tracks;
    Track track = this.track;

    EventPoster.post(TrackListFactory.create(tracks, "tracks", adapter.activity, tracks));
    // Ids are compared as longs, and a null MusicService.currentTrack skips the first DAO step.
    // track must be non-null, since its id is read in both DAO steps.
    long trackId = track.getId();

    Track currentTrack = MusicService.currentTrack;
    // The current track goes to FavouriteMark.store with 1 only when the chosen track is the one
    // now playing.
    if (currentTrack != null && trackId == currentTrack.getId()) {
      PlaylistItemDao itemDao = AppConfig.getPlaylistItemDao(adapter.activity);
      FavouriteMark.store(MusicService.currentTrack, itemDao, 1);
    }
    // This runs on every call, after the enqueue above when that ran.
    AppConfig.getPlaylistItemDao(adapter.activity).updatePosition(1, track.getId());
    // Posted last, after both DAO updates.
    EventPoster.post(EventFactory.create());
    return Unit.INSTANCE;
  }
}
