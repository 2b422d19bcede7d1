/*
 * Fades from the ImageView's current drawable to the new one. It wraps both in a
 * TransitionDrawable, starts it for the given duration in milliseconds, and sets it on the view.
 */
package transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class CrossFadeTransition implements Transition<Drawable> {
    public final int duration;
    public final boolean crossFadeEnabled;

    public CrossFadeTransition(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(Drawable current, Transition.ViewAdapter adapter) {
        // The adapter must be an ImageViewTarget whose view is an ImageView, or these casts throw.
        Drawable previous = ((ImageView) ((ImageViewTarget) adapter).getView()).getDrawable();
        if (previous == null) {
            // When nothing is shown yet, a transparent start layer lets the new drawable fade in
            // from empty.
            previous = new ColorDrawable(Color.TRANSPARENT);
        }

        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { previous,
                current });
        transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
        transitionDrawable.startTransition(duration);
        ((ImageView) ((ViewTarget) adapter).getView()).setImageDrawable(transitionDrawable);
        // We handled the transition.
        return true;
    }
}
