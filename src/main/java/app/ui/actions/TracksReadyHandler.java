/*
 * Kotlin one-argument callback that receives the loaded track list, which must be a non-null
 * ArrayList or the cast or check throws. It hands the list and the activity to a TaskRunnable run
 * on the UI thread.
 */
package app.ui.actions;

import java.util.ArrayList;

import app.tasks.TaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;

public final class TracksReadyHandler extends Lambda implements Function1 {
  public final MainActivity activity;

  public TracksReadyHandler(MainActivity mainActivity) {
    super(1);
    this.activity = mainActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    ArrayList<Track> tracks = (ArrayList) obj;
    Intrinsics.checkNotNullParameter(tracks, "tracks");
    this.activity.runOnUiThread(new TaskRunnable(this.activity, tracks));
    return Unit.INSTANCE;
  }
}
