/*
 * Handles clicks on a playlist's bottom-sheet buttons, dispatching on the final mode field set by
 * the constructor. Mode 0 starts LoadPlaylistToPlayAction on BackgroundExecutor with the adapter,
 * playlist and sheet. Mode 1 shows a confirmation dialog that can't be cancelled. Its OK button is
 * a PlaylistDeleteConfirmListener, and its Cancel button uses the shared DismissDialogListener.
 */
package app.tracks.actions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.actions.DismissDialogListener;
import helpers.BackgroundExecutor;
import models.Playlist;
import musicplayer.audioplayer.mp3player.musicapps.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves two playlist-row actions. The constructor chosen sets mode, and the
 * order of the arguments is all that tells the two constructors apart.
 */
public final class PlaylistPlayOrDeleteClickListener implements View.OnClickListener {
  /**
   * Fixed at construction: 0 for the load-and-play path and 1 for the delete confirmation. Nothing
   * changes it afterwards.
   */
  public final int mode;
  public final PlaylistsAdapter host;
  public final Playlist playlist;
  public final BottomSheetDialog dialog;

  /**
   * Mode 0 hands the song-adding work to a background action.
   */
  public PlaylistPlayOrDeleteClickListener(final PlaylistsAdapter adapter, final Playlist playlist, final BottomSheetDialog dialog) {
    // The playlist-then-dialog argument order selects this constructor and mode 0.
    this.mode = 0;
    this.host = adapter;
    this.playlist = playlist;
    this.dialog = dialog;
  }

  /**
   * Mode 1 asks for confirmation before deleting. It takes the same types as the other
   * constructor, with dialog and playlist swapped.
   */
  public PlaylistPlayOrDeleteClickListener(final PlaylistsAdapter adapter, final BottomSheetDialog dialog, final Playlist playlist) {
    // The dialog-then-playlist argument order selects this constructor and mode 1.
    this.mode = 1;
    this.host = adapter;
    this.dialog = dialog;
    this.playlist = playlist;
  }

  @Override
  public final void onClick(View view) {
    // Any mode other than 0 or 1 does nothing.
    switch (mode) {
      case 0:
        onClick0(view);
        break;
      case 1:
        onClick1(view);
        break;
    }
  }

  /**
   * The view argument is not read, and everything comes from the fields.
   */
  private void onClick0(View view) {

    PlaylistsAdapter adapter = host;
    Playlist playlist = this.playlist;
    BottomSheetDialog dialog = this.dialog;

    // Each check throws if its value is null, with the given name in the message, before any work
    // starts.
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(playlist, "$playlist");
    Intrinsics.checkNotNullParameter(dialog, "$dialog");

    // The click returns at once. The action gets the sheet so it can close it when the work is
    // done.
    BackgroundExecutor.execute(new LoadPlaylistToPlayAction(
      adapter, playlist, dialog
    ));
  }

  /**
   * Builds and shows the confirmation on the calling thread. A View click arrives on the UI
   * thread, which creating a dialog needs.
   */
  private void onClick1(View view) {
    PlaylistsAdapter host = this.host;
    BottomSheetDialog dialog = this.dialog;
    Playlist playlist = this.playlist;

    Intrinsics.checkNotNullParameter(host, "this$0");
    Intrinsics.checkNotNullParameter(dialog, "$dialog");
    Intrinsics.checkNotNullParameter(playlist, "$playlist");

    // The dialog is built on the adapter's activity with the app's dialog theme.
    AlertDialog.Builder builder = new AlertDialog.Builder(host.activity, R.style.MyDialogThemeNew);
    // The dialog can't be cancelled, so the user must pick OK or Cancel. Only OK deletes, through
    // the confirm listener.
    builder.setMessage(Html.fromHtml("<font color='#a2a2a2'>" + host.resources.getString(R.string.remove_playlist_title) + "</font>"))
      .setCancelable(false)
      .setPositiveButton(host.resources.getString(R.string.ok), new PlaylistDeleteConfirmListener(dialog, host, playlist))
      .setNegativeButton(host.resources.getString(R.string.cancel), DismissDialogListener.instance);
    // create() returns the dialog without showing it, so the title set next still applies.
    AlertDialog alert = builder.create();
    alert.setTitle(host.resources.getString(R.string.my_playlist_deletion));
    alert.show();
    // The colour is applied after show(), once the dialog's buttons exist.
    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(host.resources.getColor(R.color.new_app_color_green_shade));
  }
}
