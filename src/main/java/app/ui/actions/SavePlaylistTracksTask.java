/*
 * A no-argument task that writes a batch of tracks into the playlist item table and then posts a
 * library refresh on the default EventBus. Listeners that reload on the event run after the rows
 * were written.
 */
package app.ui.actions;

import java.util.ArrayList;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity;

/**
 * Works like AlbumsSaveTracksTask without the favourite mark: it inserts the tracks, then posts a refresh
 * after the insert.
 */
public final class SavePlaylistTracksTask extends Lambda implements Function0 {
  public final android.content.Context activity;
  public final ArrayList<Track> tracks;

  public SavePlaylistTracksTask(android.content.Context context, ArrayList<Track> tracks) {
    super(0);
    this.activity = context;
    this.tracks = tracks;
  }

  @Override
  public final Object invoke() {
    // Inserts the list as given, with whatever id and playlist id each Track already holds.
    AppConfig.getPlaylistItemDao(this.activity).insertAll(this.tracks);
    EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
    return Unit.INSTANCE;
  }
}
