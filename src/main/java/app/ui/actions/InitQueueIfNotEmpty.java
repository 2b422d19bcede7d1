/*
 * Kotlin zero-argument callback that reads the stored queue through AppConfig.queueDao. Only when
 * the queue holds at least one entry does it send the init-queue action through
 * AppConfig.sendIntent; it always returns Unit.
 */
package app.ui.actions;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;

public final class InitQueueIfNotEmpty extends Lambda implements Function0 {
  public final MainActivity activity;

  public InitQueueIfNotEmpty(MainActivity mainActivity) {
    super(0);
    this.activity = mainActivity;
  }

  @Override
  public final Object invoke() {
    boolean isEmpty = AppConfig.queueDao(this.activity).getQueue().isEmpty();
    if (!isEmpty) {
      AppConfig.sendIntent(this.activity, "musicplayer.audioplayer.mp3player.musicapps.action.INIT_QUEUE");
    }
    return Unit.INSTANCE;
  }
}
