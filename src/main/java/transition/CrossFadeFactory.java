/*
 * Builds Glide transitions for drawables. A load served from the memory cache gets the shared
 * no-op transition, and every other load gets one CrossFadeTransition that is created lazily and
 * then reused.
 */
package transition;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

import android.graphics.drawable.Drawable;

public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;

    public final boolean isCrossFadeEnabled;

    public CrossFadeTransition crossFadeTransition;

    public CrossFadeFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.isCrossFadeEnabled = isCrossFadeEnabled;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Transition<Drawable> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        if (dataSource == com.bumptech.glide.load.DataSource.MEMORY_CACHE) {
            return (Transition<Drawable>) NoTransition.NO_TRANSITION;
        }
        // The instance is created on the first non-cached build and reused afterwards, so all
        // later loads share its duration and cross-fade flag.
        if (crossFadeTransition == null) {
            crossFadeTransition = new CrossFadeTransition(duration, isCrossFadeEnabled);
        }
        return crossFadeTransition;
    }
}
