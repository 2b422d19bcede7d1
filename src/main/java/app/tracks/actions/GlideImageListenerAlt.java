package app.tracks.actions;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import request.GlideRequestListener;

import target.GlideTarget;

/**
 * Both callbacks do nothing and return false, leaving the request's default handling in place.
 */
public final class GlideImageListenerAlt
implements GlideRequestListener {
    public GlideImageListenerAlt() {
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, GlideTarget glideTarget, DataSource dataSource, boolean firstResource) {
        // The resource must be a Drawable, or this cast throws.
        Drawable drawable = (Drawable)resource;
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, GlideTarget glideTarget, boolean firstResource) {
        return false;
    }
}
