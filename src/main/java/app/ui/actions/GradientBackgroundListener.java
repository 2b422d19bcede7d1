/*
 * Turns a generated Palette into a background gradient for a RelativeLayout. A caller builds the
 * listener with the target layout and a kind, then passes it to Palette's asynchronous generate.
 * onGenerated then picks colours and orientation by kind and replaces the layout's background.
 */
package app.ui.actions;

import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout;

import androidx.palette.graphics.Palette;

import kotlin.jvm.internal.Intrinsics;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;

/**
 * Paints a two-colour gradient from a generated palette onto a layout. Kind 0 runs left to right
 * and kind 1 top to bottom, both ending on the dark muted colour. Kind 2 and all other kinds run left to right,
 * ending on the light muted colour.
 */
public final class GradientBackgroundListener implements Palette.PaletteAsyncListener {
  public final int kind;
  public final RelativeLayout layout;

  public GradientBackgroundListener(RelativeLayout layout,
                             int kind) {
    this.kind = kind;
    // Every branch stores the same layout, so kind only matters in onGenerated. Kinds outside 0 to
    // 3 are still accepted here.
    switch (kind) {
      case 1: {
        this.layout = layout;
        break;
      }
      case 2: {
        this.layout = layout;
        break;
      }
      case 0:
      case 3:
      default: {
        this.layout = layout;
        break;
      }
    }
  }

  @Override
  public final void onGenerated(Palette it) {
    switch (this.kind) {
      case 0: {
        RelativeLayout layout = this.layout;
        Intrinsics.checkNotNullParameter(layout, "$layout");
        // A null palette throws NullPointerException here, before the background changes.
        Intrinsics.checkNotNull(it);
        // Each getter falls back to 0 when its swatch is missing, and 0 is fully transparent. So a
        // cover with no vibrant swatch gives a gradient that fades in from transparent at the
        // start edge.
        int startColor = it.getVibrantColor(0);
        it.getLightVibrantColor(0);
        it.getDarkVibrantColor(0);
        it.getMutedColor(0);
        it.getLightMutedColor(0);
        int endColor = it.getDarkMutedColor(0);
        // Colours apply in array order along the orientation. With vibrant 0xFF3366CC and dark
        // muted 0xFF202020, the left edge is the blue and the right edge the near-black.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        // A zero radius keeps the corners square. Each callback builds a fresh GradientDrawable,
        // so no drawable is shared between layouts.
        gradientDrawable.setCornerRadius(0.0f);
        layout.setBackground(gradientDrawable);
        return;
      }
      case 1: {
        RelativeLayout layout = this.layout;
        Intrinsics.checkNotNullParameter(layout, "$layout");
        Intrinsics.checkNotNull(it);
        int startColor = it.getVibrantColor(0);
        it.getLightVibrantColor(0);
        it.getDarkVibrantColor(0);
        it.getMutedColor(0);
        it.getLightMutedColor(0);
        int endColor = it.getDarkMutedColor(0);
        // Same colours as kind 0, but the start colour sits on the top edge and the end colour on
        // the bottom.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{startColor, endColor});
        gradientDrawable.setCornerRadius(0.0F);
        layout.setBackground(gradientDrawable);
        return;
      }
      case 2: {
        RelativeLayout layout = this.layout;
        Intrinsics.checkNotNullParameter(layout, "$layout");
        Intrinsics.checkNotNull(it);
        int startColor = it.getVibrantColor(0);
        it.getLightVibrantColor(0);
        it.getDarkVibrantColor(0);
        it.getMutedColor(0);
        // Unlike kinds 0 and 1, the end colour here comes from the light muted colour.
        int endColor = it.getLightMutedColor(0);
        it.getDarkMutedColor(0);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        gradientDrawable.setCornerRadius(0.0f);
        layout.setBackground(gradientDrawable);
        return;
      }
      case 3:
      // Kind 3 and any unlisted value share this branch, which draws the same gradient as kind 2.
      default: {
        RelativeLayout layout = this.layout;
        Intrinsics.checkNotNullParameter(layout, "$layout");
        Intrinsics.checkNotNull(it);
        int startColor = it.getVibrantColor(0);
        it.getLightVibrantColor(0);
        it.getDarkVibrantColor(0);
        it.getMutedColor(0);
        int endColor = it.getLightMutedColor(0);
        it.getDarkMutedColor(0);
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        gradientDrawable.setCornerRadius(0.0f);
        layout.setBackground(gradientDrawable);
        return;
      }
    }
  }
}
