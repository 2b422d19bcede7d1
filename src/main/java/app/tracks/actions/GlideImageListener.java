/*
 * Glide request listener that watches image loads without consuming them: both callbacks return
 * false, so Glide itself still puts the loaded image, or the error drawable, on the target.
 */
package app.tracks.actions;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class GlideImageListener
implements RequestListener {
    public GlideImageListener() {
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target glideTarget, DataSource dataSource, boolean firstResource) {
        // The cast throws ClassCastException if a request for another resource type uses this
        // listener.
        Drawable drawable = (Drawable)resource;
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target glideTarget, boolean firstResource) {
        return false;
    }
}
