/*
 * Writes the given tracks through the playlist-item DAO and then flags the current track, run as a
 * no-argument task that returns Unit. Each DAO call fetches its DAO from AppConfig again, using
 * this activity.
 */
package app.ui.actions;

import java.util.ArrayList;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

/**
 * Inserts the tracks, posts a refresh, then marks the playing track's row with FavouriteMark.
 * SavePlaylistTracksTask does the same without the mark.
 */
public final class AlbumsSaveTracksTask extends Lambda implements Function0 {
  public final AlbumsActivity activity;
  public final ArrayList<Track> tracks;

  public AlbumsSaveTracksTask(AlbumsActivity albumsActivity, ArrayList<Track> tracks) {
    super(0);
    this.activity = albumsActivity;
    this.tracks = tracks;
  }

  @Override
  public final Object invoke() {
    // The insert comes first, so the refresh and the queue update run after the rows are written.
    AppConfig.getPlaylistItemDao(this.activity).insertAll(this.tracks);
    EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
    // FavouriteMark.store does nothing when MusicService.currentTrack is null. Otherwise it
    // updates the row keyed by the current track's id, not the rows just inserted.
    FavouriteMark.store(MusicService.currentTrack, AppConfig.getPlaylistItemDao(this.activity), 1);
    return Unit.INSTANCE;
  }
}
