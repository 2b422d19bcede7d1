package app.tracks.actions;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Both callbacks return false and do nothing else.
 */
public final class NoOpTranscodeListener implements a4.f_2 {
    @Override
    public final boolean h(GlideException e, Object model, b4.h_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean f(Object resource, Object model, b4.h_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        // The cast throws ClassCastException when the resource is not a Drawable.
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
