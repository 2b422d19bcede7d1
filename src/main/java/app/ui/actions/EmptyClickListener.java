package app.ui.actions;

import android.view.View;

import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;

/**
 * Shared instance. A click only reads TrackActivity.INIT_FLAG and has no other effect.
 */
public final class EmptyClickListener implements View.OnClickListener {
  public static final EmptyClickListener instance = new EmptyClickListener();

  @Override
  public final void onClick(View view) {
    int i = TrackActivity.INIT_FLAG;
  }
}
