/*
 * Click handler that turns a toolbar tap into one of three actions on an AlbumTracksAdapter's
 * activity: opening a sort-order dialog, leaving the screen, or starting a new-playlist dialog.
 * Each action reads the adapter's activity at click time, not when the listener is built.
 */
package app.tracks.actions;

import android.view.View;

import java.util.Objects;

import app.ui.actions.PlaylistTracksRefresher;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;
import kotlin.jvm.internal.Intrinsics;
import app.ui.dialogs.NewPlaylistDialog;
import playlists.ChangeSortingDialog;
import musicplayer.audioplayer.mp3player.musicapps.activities.EmptyCallback;

/**
 * mode picks the toolbar action. 0 constructs a ChangeSortingDialog, 1 refreshes and finishes the
 * activity, and any other value constructs a NewPlaylistDialog.
 */
public final class ToolbarMenuClickListener implements View.OnClickListener {
  public final int mode;
  public final AlbumTracksAdapter host;

  public ToolbarMenuClickListener(final AlbumTracksAdapter adapter, int mode) {
    this.mode = mode;
    this.host = adapter;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        onClick0(view);
        break;
      case 1:
        onClick1(view);
        break;
      default:
        onClick2(view);
        break;
    }
  }

  private void onClick0(View view) {
    final AlbumTracksAdapter adapter = host;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    // The cast throws ClassCastException unless the adapter's activity is a TracksActivity; a null
    // activity passes the cast and is then rejected by requireNonNull.
    final TracksActivity tracksActivity = (TracksActivity) adapter.activity;
    Objects.requireNonNull(tracksActivity);
    // The constructed dialog is not stored anywhere, and the refresher is given the same
    // TracksActivity.
    new ChangeSortingDialog(tracksActivity, 2, new PlaylistTracksRefresher(tracksActivity));
  }

  private void onClick1(View view) {
    final AlbumTracksAdapter adapter = host;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    adapter.finishActMode();
    // finishActMode() runs before finish(), while the activity is still alive.
    adapter.activity.finish();
  }

  private void onClick2(View view) {
    final AlbumTracksAdapter adapter = host;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    // The activity, null and the shared EmptyCallback instance are passed through as given, and
    // the dialog object is not kept.
    new NewPlaylistDialog(
      adapter.activity, null, EmptyCallback.INSTANCE
    );
  }
}
