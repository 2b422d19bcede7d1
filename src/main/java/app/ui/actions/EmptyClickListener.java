/*
 * Supplies one shared click listener whose handler ignores every click.
 */
package app.ui.actions;

import android.view.View;

import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;

/**
 * Shared instance. A click has no effect.
 */
public final class EmptyClickListener implements View.OnClickListener {
  /**
   * Built once at class initialization, so each use of this field gets the same object.
   */
  public static final EmptyClickListener instance = new EmptyClickListener();

  /**
   * The view argument is never read, so a null view is fine.
   */
  @Override
  public final void onClick(View view) {
  }
}
