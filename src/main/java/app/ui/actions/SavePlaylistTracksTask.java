package app.ui.actions;

import java.util.ArrayList;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity;

/**
 * Works like AlbumsSaveTracksTask without the queue update: it inserts the tracks, then posts a refresh
 * after the insert.
 */
public final class SavePlaylistTracksTask extends Lambda implements Function0 {
  public final android.content.Context activity;
  public final ArrayList<Track> tracks;

  public SavePlaylistTracksTask(android.content.Context albumsActivity, ArrayList<Track> arrayList) {
    super(0);
    this.activity = albumsActivity;
    this.tracks = arrayList;
  }

  @Override
  public final Object invoke() {
    AppConfig.getPlaylistItemDao(this.activity).insertAll(this.tracks);
    EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());
    return Unit.INSTANCE;
  }
}
