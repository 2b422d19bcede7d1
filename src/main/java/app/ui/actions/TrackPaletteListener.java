/*
 * Receives a Palette generated asynchronously and turns two of its swatch colours into a gradient
 * background for the track screen's holder view.
 */
package app.ui.actions;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.palette.graphics.Palette;

import kotlin.jvm.internal.Intrinsics;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;

/**
 * Paints the track screen with a top-to-bottom gradient from the cover's palette. Kind 1 has the
 * loaded cover, kind 0 the bundled icon; both paint the same way.
 */
public final class TrackPaletteListener implements Palette.PaletteAsyncListener {
  public final TrackActivity activity;
  public final int kind;

  public TrackPaletteListener(TrackActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public final void onGenerated(Palette it) {
    // Throws if the palette is null, before any view is changed.
    Intrinsics.checkNotNull(it);
    // A missing vibrant or dark muted swatch falls back to 0, which is fully transparent. That end
    // of the gradient then lets whatever lies underneath show through.
    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
        new int[]{it.getVibrantColor(0), it.getDarkMutedColor(0)});
    gradientDrawable.setCornerRadius(0.0f);
    View holder = activity.findCachedViewById(R.id.activity_track_holder);
    holder.setBackground(gradientDrawable);
  }
}
