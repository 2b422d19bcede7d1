/*
 * Called with a playlist id as its one argument, it rewrites the given tracks to belong to that
 * playlist and queues SavePlaylistTracksTask on BackgroundExecutor. It returns Unit at once,
 * before the save runs.
 */
package app.ui.actions;

import java.util.ArrayList;
import java.util.Iterator;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;

/**
 * Assigns one playlist id to every track, then saves them on BackgroundExecutor.
 */
public final class AddTracksToNewPlaylist extends Lambda implements Function1 {
  public final ArrayList<Track> tracks;
  public final MainActivity activity;

  public AddTracksToNewPlaylist(ArrayList<Track> tracks, MainActivity mainActivity) {
    super(1);
    this.tracks = tracks;
    this.activity = mainActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    // The argument must be a Number; any other type throws ClassCastException.
    int intValue = ((Number) obj).intValue();
    Iterator<Track> it = this.tracks.iterator();
    while (it.hasNext()) {
      // Changes the shared Track objects in place before the save is queued. An empty list still
      // queues a save.
      // New rows of the playlist: the songs' library rows keep their ids.
      Track track = it.next();
      track.setId(0L);
      track.setPlaylistId(intValue);
    }
    // Example: invoke(7) over three tracks leaves all three with id 0 and playlist 7 before the
    // save is queued. A Long or Double argument also works through intValue, so 7.9 becomes 7.
    BackgroundExecutor.execute(new SavePlaylistTracksTask(this.activity, this.tracks));
    return Unit.INSTANCE;
  }
}
