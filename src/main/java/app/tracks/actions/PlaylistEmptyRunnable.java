/*
 * Runnable that tells the user a playlist has no tracks by showing a short toast on the adapter's
 * activity, then dismisses the bottom sheet it was given.
 */
package app.tracks.actions;

import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import musicplayer.audioplayer.mp3player.musicapps.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the "playlist empty" toast and closes the sheet. Mode 0 runs run0 and any other value runs
 * run1; both do the same.
 */
public final class PlaylistEmptyRunnable implements Runnable {
  /**
   * Only the value 0 is singled out; negative and large values all take the run1 path.
   */
  public final int mode;
  public final PlaylistsAdapter host;
  public final BottomSheetDialog dialog;

  public PlaylistEmptyRunnable(PlaylistsAdapter adapter, BottomSheetDialog dialog, int mode) {
    this.mode = mode;
    this.host = adapter;
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        run0();
        break;
      default:
        run1();
        break;
    }
  }

  private void run0() {
    BottomSheetDialog dialog = this.dialog;
    PlaylistsAdapter adapter = host;

    // A null adapter or dialog given to the constructor is not caught there; these checks throw
    // only once run() executes.
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(dialog, "$dialog");

    // The toast uses the adapter's activity as its context, not the dialog, so it does not depend
    // on the sheet that is dismissed next.
    Toast.makeText(adapter.activity, adapter.resources.getString(R.string.codding_playlist_empty), Toast.LENGTH_SHORT).show();
    dialog.dismiss();
  }

  private void run1() {
    BottomSheetDialog dialog = this.dialog;
    PlaylistsAdapter adapter = host;

    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(dialog, "$dialog");

    Toast.makeText(adapter.activity, adapter.resources.getString(R.string.codding_playlist_empty), Toast.LENGTH_SHORT).show();
    dialog.dismiss();
  }


}
