/*
 * A no-argument task returning Unit. ClearQueueConfirmListener queues it on BackgroundExecutor
 * after emptying the in-memory queue, so only the stored rows are removed here.
 */
package app.ui.actions;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity;

/**
 * Deletes every queue row and does nothing else.
 */
public final class DeleteQueueRowsTask extends Lambda implements Function0 {
  public final android.content.Context activity;

  public DeleteQueueRowsTask(android.content.Context albumsActivity) {
    super(0);
    this.activity = albumsActivity;
  }

  @Override
  public final Object invoke() {
    AppConfig.queueDao(this.activity).deleteAll();
    return Unit.INSTANCE;
  }
}
