package app.tracks.actions;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * Paints constraintLayout with a two-colour gradient from the f1.b_2 given to a(). Kinds 0 and 1
 * run left to right from g(0) to b(0); kind 2 and any other value run top to bottom from g(0) to
 * c(0).
 */
public final class LayoutGradientListener implements f1.b_2.d_2 {
    public final int kind;

    public final ConstraintLayout constraintLayout;

    /**
     * Every branch stores the same layout; kind only matters in a().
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
    public final void a(f1.b_2 constraintSet) {
        switch(kind) {
            case 0:{
                ViewGroup constraintLayout = this.constraintLayout;
                Intrinsics.checkNotNullParameter(constraintLayout, "$constraintLayout");
                // A null constraintSet throws here before any colour is read.
                Intrinsics.checkNotNull(constraintSet);
                int n = constraintSet.g(0);
                constraintSet.e(0);
                constraintSet.c(0);
                constraintSet.f(0);
                constraintSet.d(0);
                int n2 = constraintSet.b(0);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{n, n2});
                // A zero corner radius fills the background with square corners.
                gradientDrawable.setCornerRadius(0.0f);
                // setBackground replaces any earlier background, so each call leaves only the
                // latest gradient.
                constraintLayout.setBackground(gradientDrawable);
                break;
            }
            case 1:{
                ViewGroup constraintLayout = this.constraintLayout;
                Intrinsics.checkNotNullParameter(constraintLayout, "$constraintLayout");
                Intrinsics.checkNotNull(constraintSet);
                int n = constraintSet.g(0);
                constraintSet.e(0);
                constraintSet.c(0);
                constraintSet.f(0);
                constraintSet.d(0);
                int n2 = constraintSet.b(0);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{n, n2});
                gradientDrawable.setCornerRadius(0.0f);
                constraintLayout.setBackground(gradientDrawable);
                break;
            }
            case 2:{
                ViewGroup constraintLayout = this.constraintLayout;
                Intrinsics.checkNotNullParameter(constraintLayout, "$constraintLayout");
                Intrinsics.checkNotNull(constraintSet);
                int n = constraintSet.g(0);
                constraintSet.e(0);
                int n2 = constraintSet.c(0);
                constraintSet.f(0);
                constraintSet.d(0);
                constraintSet.b(0);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{n, n2});
                gradientDrawable.setCornerRadius(0.0f);
                constraintLayout.setBackground(gradientDrawable);
                break;
            }
            default:{
                ViewGroup constraintLayout = this.constraintLayout;
                Intrinsics.checkNotNullParameter(constraintLayout, "$constraintLayout");
                Intrinsics.checkNotNull(constraintSet);
                int n = constraintSet.g(0);
                constraintSet.e(0);
                int n2 = constraintSet.c(0);
                constraintSet.f(0);
                constraintSet.d(0);
                constraintSet.b(0);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{n, n2});
                gradientDrawable.setCornerRadius(0.0f);
                constraintLayout.setBackground(gradientDrawable);
                break;
            }
        }

    }
}
