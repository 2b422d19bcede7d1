/*
 * Sends one intent to MusicService for a tapped search result, choosing the action from the
 * service's static isInitialized flag.
 */
package app.tracks.actions;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import kotlin.jvm.internal.Lambda;

/**
 * Starts MusicService with the chosen track from search results, identified by its id.
 */
public final class PlaySearchResultAction extends Lambda implements Function0 {
  public final SearchResultsAdapter host;
  public final Track track;

  public PlaySearchResultAction(SearchResultsAdapter adapter, Track track) {
    super(0);
    this.host = adapter;
    this.track = track;
  }

  @Override
  public Object invoke() {
    // startService below is not wrapped in try, so a failure reaches whoever invoked the action.
    Intent intent = new Intent(host.activity, MusicService.class);
    Track track = this.track;
    SearchResultsAdapter host = this.host;


    // Only the last setAction counts. An uninitialized service gets INIT, and otherwise the intent
    // carries PLAY_TRACK, with the same track id in both cases.
    if (!MusicService.isInitialized) {
      intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
      intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.INIT");
    } else {
      intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");

    }
    // The service reads the track id from the "track_id" extra.
    intent.putExtra("track_id", track.getId());
    // startService creates the service if it isn't running and delivers the intent either way.
    host.activity.startService(intent);
    return Unit.INSTANCE;
  }
}
