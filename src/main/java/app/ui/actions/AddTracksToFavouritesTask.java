/*
 * A no-argument task returning Unit that does one DAO read and then a handoff; nothing is written
 * here, and the step is posted whatever the read returns.
 */
package app.ui.actions;

import java.util.ArrayList;
import java.util.List;

import app.playback.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity;

/**
 * Reads playlist 1's tracks on whatever thread invokes this. Only the follow-up, which gets the
 * result, the activity and the track list, is posted to the UI thread.
 */
public final class AddTracksToFavouritesTask extends Lambda implements Function0 {
  public final android.app.Activity activity;
  public final ArrayList<Track> tracks;

  public AddTracksToFavouritesTask(android.app.Activity activity, ArrayList<Track> tracks) {
    super(0);
    this.activity = activity;
    this.tracks = tracks;
  }

  @Override
  public final Object invoke() {
    // The list is raw-typed, so its element type is not checked here; UiThreadStep receives it
    // exactly as getByPlaylist returned it.
    List favourites = AppConfig.getPlaylistItemDao(this.activity).getByPlaylist(1);
    this.activity.runOnUiThread(new helpers.UiThreadStep(favourites, this.activity, this.tracks));
    return Unit.INSTANCE;
  }
}
