package app.tracks.actions;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Both callbacks return false and do nothing else.
 */
public final class NoOpTranscodeListener implements com.bumptech.glide.request.RequestListener {
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // The cast throws ClassCastException when the resource is not a Drawable.
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
