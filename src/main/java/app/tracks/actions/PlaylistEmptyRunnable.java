package app.tracks.actions;

import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatDialog;
import musicplayer.audioplayer.mp3player.musicapps.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the "playlist empty" toast and closes the sheet. Mode 0 runs run0 and any other value runs
 * run_1; both do the same.
 */
public final class PlaylistEmptyRunnable implements Runnable {
  public final int mode;
  public final PlaylistsAdapter host;
  public final BottomSheetDialog dialog;

  public PlaylistEmptyRunnable(PlaylistsAdapter adapterAddToPlaylist, BottomSheetDialog bottomSheetDialog, int i) {
    this.mode = i;
    this.host = adapterAddToPlaylist;
    this.dialog = bottomSheetDialog;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        run0();
        break;
      default:
        run_1();
        break;
    }
  }

  private void run0() {
    BottomSheetDialog bottomSheetDialog = dialog;
    PlaylistsAdapter adapterAddToPlaylist = host;

    PlaylistsAdapter adapterAddToPlaylist2 = adapterAddToPlaylist;
    AppCompatDialog bottomDialog = bottomSheetDialog;

    Intrinsics.checkNotNullParameter(adapterAddToPlaylist2, "this$0");
    Intrinsics.checkNotNullParameter(bottomDialog, "$dialog");

    // The toast is shown first and uses the activity as its context, not the sheet, so closing the
    // sheet next does not tie it to the sheet.
    Toast.makeText(adapterAddToPlaylist2.activity, adapterAddToPlaylist2.resources.getString(R.string.codding_playlist_empty), Toast.LENGTH_SHORT).show();
    bottomDialog.dismiss();
  }

  private void run_1() {
    BottomSheetDialog bottomSheetDialog = dialog;
    PlaylistsAdapter adapterAddToPlaylist = host;

    PlaylistsAdapter adapterAddToPlaylist2 = adapterAddToPlaylist;
    AppCompatDialog bottomDialog = bottomSheetDialog;

    Intrinsics.checkNotNullParameter(adapterAddToPlaylist2, "this$0");
    Intrinsics.checkNotNullParameter(bottomDialog, "$dialog");

    Toast.makeText(adapterAddToPlaylist2.activity, adapterAddToPlaylist2.resources.getString(R.string.codding_playlist_empty), Toast.LENGTH_SHORT).show();
    bottomDialog.dismiss();
  }


}
