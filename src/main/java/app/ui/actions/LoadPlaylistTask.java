/*
 * A no-argument Kotlin lambda that, when invoked, calls AppConfig.loadTracks for the named
 * playlist with this activity and a TracksReadyHandler bound to the same activity.
 */
package app.ui.actions;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;

public final class LoadPlaylistTask extends Lambda implements Function0 {
  public final MainActivity activity;
  public final String playlistName;

  public LoadPlaylistTask(MainActivity mainActivity,
      String playlistName) {
    // The 0 is the lambda's arity, matching Function0.
    super(0);
    this.activity = mainActivity;
    this.playlistName = playlistName;
  }

  @Override
  public final Object invoke() {
    AppConfig.loadTracks(this.activity, this.playlistName, true, new TracksReadyHandler(this.activity));
    return Unit.INSTANCE;
  }
}
