/*
 * A no-argument task that builds the intent opening the player for a chosen track. It reads
 * MusicService.currentTrack when it runs, not when it was created, so the flag reflects whatever
 * is playing at that moment.
 */
package app.ui.actions;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

/**
 * Opens TrackActivity for one track and tells it whether the player must restart.
 */
public final class TracksOpenTrackTask extends Lambda implements Function0 {
  public final TracksActivity activity;
  public final Track track;

  public TracksOpenTrackTask(TracksActivity tracksActivity, Track track) {
    super(0);
    this.activity = tracksActivity;
    this.track = track;
  }

  @Override
  public final Object invoke() {
    Intent intent = new Intent(this.activity, TrackActivity.class);
    Track track = this.track;
    Activity activity = this.activity;
    // The track reaches TrackActivity as a JSON string in the "track" extra.
    String json = new com.google.gson.Gson().toJson(track);
    intent.putExtra("track", json);
    // RESTART_PLAYER is false only when the current track has the same id. Nothing playing, or a
    // different track, gives true.
    if (MusicService.currentTrack == null) {
      intent.putExtra("RESTART_PLAYER", true);
    } else {
      Track current = MusicService.currentTrack;
      Intrinsics.checkNotNull(current);
      // areEqual compares the boxed id values. A current id of 17 and a chosen id of 17 put false;
      // a chosen id of 18 puts true.
      if (Intrinsics.areEqual(current.getId(), track.getId())) {
        intent.putExtra("RESTART_PLAYER", false);
      }
      else {
        intent.putExtra("RESTART_PLAYER", true);
      }
    }
    // Started from the held activity, so the new screen lands on that activity's task back stack.
    activity.startActivity(intent);
    return Unit.INSTANCE;
  }
}
