/*
 * Palette callback that replaces the background of one layout with a square-cornered gradient
 * built from two swatch colours of the generated palette. The layout and kind are fixed at
 * construction. Each onGenerated call builds a new GradientDrawable and sets it, so a later
 * callback replaces the gradient an earlier one set.
 */
package app.tracks.actions;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * Paints constraintLayout with a two-colour gradient from the Palette given to onGenerated(). Kinds 0
 * and 1 run left to right from the vibrant to the dark muted colour; kind 2 and any other value run
 * top to bottom from the vibrant to the dark vibrant colour.
 */
public final class LayoutGradientListener implements androidx.palette.graphics.Palette.PaletteAsyncListener {
    /**
     * Picks both the gradient direction and which palette colour ends it; read only in
     * onGenerated.
     */
    public final int kind;

    /**
     * Target layout; its background is overwritten on every palette callback.
     */
    public final ConstraintLayout constraintLayout;

    /**
     * Every branch stores the same layout; kind only matters in onGenerated().
     */
    public LayoutGradientListener(ConstraintLayout constraintLayout, int kind) {
        this.kind = kind;
        switch(kind) {
            case 0:{
                this.constraintLayout = constraintLayout;
                break;
            }
            case 1:{
                this.constraintLayout = constraintLayout;
                break;
            }
            default:{
                this.constraintLayout = constraintLayout;
                break;

            }
        }

    }

    @Override
    public final void onGenerated(androidx.palette.graphics.Palette palette) {
        switch(kind) {
            case 0:{
                ViewGroup constraintLayout = this.constraintLayout;
                // Throws if the layout is null, before any colour is read.
                Intrinsics.checkNotNullParameter(constraintLayout, "$constraintLayout");
                // A null palette throws here before any colour is read.
                Intrinsics.checkNotNull(palette);
                // Each getter returns its argument, 0, when the palette has no such swatch, and 0
                // is a fully transparent colour; with no dark muted swatch this gradient fades
                // from vibrant to transparent.
                int startColor = palette.getVibrantColor(0);
                palette.getLightVibrantColor(0);
                palette.getDarkVibrantColor(0);
                palette.getMutedColor(0);
                palette.getLightMutedColor(0);
                int endColor = palette.getDarkMutedColor(0);
                // Array order sets direction: startColor fills the left edge and endColor the
                // right edge.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
                // A radius of 0 keeps the corners square so the gradient fills the layout's full
                // rectangle.
                gradientDrawable.setCornerRadius(0.0f);
                // Replaces any existing background, including one set by an earlier callback.
                constraintLayout.setBackground(gradientDrawable);
                break;
            }
            case 1:{
                ViewGroup constraintLayout = this.constraintLayout;
                Intrinsics.checkNotNullParameter(constraintLayout, "$constraintLayout");
                Intrinsics.checkNotNull(palette);
                int startColor = palette.getVibrantColor(0);
                palette.getLightVibrantColor(0);
                palette.getDarkVibrantColor(0);
                palette.getMutedColor(0);
                palette.getLightMutedColor(0);
                int endColor = palette.getDarkMutedColor(0);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
                gradientDrawable.setCornerRadius(0.0f);
                constraintLayout.setBackground(gradientDrawable);
                break;
            }
            case 2:{
                ViewGroup constraintLayout = this.constraintLayout;
                Intrinsics.checkNotNullParameter(constraintLayout, "$constraintLayout");
                Intrinsics.checkNotNull(palette);
                int startColor = palette.getVibrantColor(0);
                palette.getLightVibrantColor(0);
                // Here the dark vibrant colour ends the gradient in place of dark muted.
                int endColor = palette.getDarkVibrantColor(0);
                palette.getMutedColor(0);
                palette.getLightMutedColor(0);
                palette.getDarkMutedColor(0);
                // TOP_BOTTOM puts startColor at the top edge and endColor at the bottom.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
                gradientDrawable.setCornerRadius(0.0f);
                constraintLayout.setBackground(gradientDrawable);
                break;
            }
            // Identical to kind 2, so any unknown kind still paints a vertical gradient.
            default:{
                ViewGroup constraintLayout = this.constraintLayout;
                Intrinsics.checkNotNullParameter(constraintLayout, "$constraintLayout");
                Intrinsics.checkNotNull(palette);
                int startColor = palette.getVibrantColor(0);
                palette.getLightVibrantColor(0);
                int endColor = palette.getDarkVibrantColor(0);
                palette.getMutedColor(0);
                palette.getLightMutedColor(0);
                palette.getDarkMutedColor(0);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
                gradientDrawable.setCornerRadius(0.0f);
                constraintLayout.setBackground(gradientDrawable);
                break;
            }
        }

    }
}
