/*
 * Fills the TracksActivity list header from a track list, choosing what to show by kind. Kind 0
 * shows the recents title, kind 1 only toggles the empty state, and any other kind shows the
 * activity's playlist title. Kind 0 and the default both fill the song count and then pass the
 * header image and holder to TracksActivity.setupHeader.
 */
package app.ui.actions;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.simplemobiletools.commons.views.MyTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;
import extensions.ViewExtensions;

public final class TracksHeaderUpdater implements Runnable {
  public final TracksActivity activity;
  public final int kind;
  public final List playlistTracks;

  /**
   * The two-argument constructor always yields kind 1, the empty-state check.
   */
  public TracksHeaderUpdater(List list, TracksActivity tracksActivity) {
    this.kind = 1;
    this.playlistTracks = list;
    this.activity = tracksActivity;
  }

  public TracksHeaderUpdater(TracksActivity tracksActivity, List list, int i) {
    this.kind = i;
    this.activity = tracksActivity;
    this.playlistTracks = list;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        TracksActivity activity = this.activity;
        // The list size is both the plural selector and the format argument. A list of 1 picks the
        // singular form and prints 1.
        List playlistTracks = this.playlistTracks;
        ((MyTextView) activity.findCachedViewById(R.id.album_title)).setText(activity.getResources().getString(R.string.recents));
        ((MyTextView) activity.findCachedViewById(R.id.album_meta)).setText(activity.getResources().getQuantityString(R.plurals.songs_plural, playlistTracks.size(), Integer.valueOf(playlistTracks.size())));
        TracksActivity.setupHeader(activity, (ImageView) activity.findCachedViewById(R.id.album_image), "Recently Played", (RelativeLayout) activity.findCachedViewById(R.id.tracks_holder));
        return;
      }
      case 1: {
        // onTracksEmpty runs on each empty check. The placeholder is shown exactly when the list
        // is empty and hidden otherwise.
        if (this.playlistTracks.isEmpty()) {
          this.activity.onTracksEmpty();
        }
        ViewExtensions.beVisibleIf(this.activity.findCachedViewById(R.id.tracks_placeholder_2), this.playlistTracks.isEmpty());
        return;
      }
      default: {
        TracksActivity activity = this.activity;
        List playlistTracks = this.playlistTracks;
        MyTextView albumTitle = (MyTextView) activity.findCachedViewById(R.id.album_title);
        // Requires activity.playlist to be set; a null throws NullPointerException before the
        // header changes.
        Intrinsics.checkNotNull(activity.playlist);
        albumTitle.setText(activity.playlist.title);
        ((MyTextView) activity.findCachedViewById(R.id.album_meta)).setText(activity.getResources().getQuantityString(R.plurals.songs_plural, playlistTracks.size(), Integer.valueOf(playlistTracks.size())));
        TracksActivity.setupHeader(activity, (ImageView) activity.findCachedViewById(R.id.album_image), activity.playlist.title, (RelativeLayout) activity.findCachedViewById(R.id.tracks_holder));
        return;
      }
    }
  }
}
