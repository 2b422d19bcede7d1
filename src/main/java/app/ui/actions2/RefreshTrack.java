package app.ui.actions2;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;

/**
 * Deletes every queue row and does nothing else.
 */
public final class RefreshTrack extends Lambda implements Function0 {
  public final TrackActivity activity;

  public RefreshTrack(TrackActivity trackActivity) {
    super(0);
    this.activity = trackActivity;
  }

  @Override
  public final Object invoke() {
    AppConfig.queueDao(this.activity).deleteAll();
    return Unit.INSTANCE;
  }
}
