/*
 * A one-argument Kotlin lambda given a chosen playlist name, which it hands to BackgroundExecutor
 * as a LoadPlaylistTask.
 */
package app.ui.actions;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;

public final class PlaylistSelectedHandler extends Lambda implements Function1 {
  public final MainActivity activity;

  public PlaylistSelectedHandler(MainActivity mainActivity) {
    super(1);
    this.activity = mainActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    // The cast fails for a non-String argument, and checkNotNullParameter throws on null, so no
    // task is queued for either.
    String it = (String) obj;
    Intrinsics.checkNotNullParameter(it, "it");
    BackgroundExecutor.execute(new LoadPlaylistTask(this.activity, it));
    return Unit.INSTANCE;
  }
}
