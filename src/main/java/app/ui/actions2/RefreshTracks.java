package app.ui.actions2;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;

/**
 * Deletes every queue row and does nothing else.
 */
public final class RefreshTracks extends Lambda implements Function0 {
  public final TracksActivity activity;

  public RefreshTracks(TracksActivity tracksActivity) {
    super(0);
    this.activity = tracksActivity;
  }

  @Override
  public final Object invoke() {
    AppConfig.queueDao(this.activity).deleteAll();
    return Unit.INSTANCE;
  }
}
