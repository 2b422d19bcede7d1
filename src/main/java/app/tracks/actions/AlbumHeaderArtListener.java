/*
 * Glide listener that only observes. Returning false from onResourceReady lets Glide hand the
 * image to the target, and false from onLoadFailed lets the target's own failure handling run.
 */
package app.tracks.actions;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

/**
 * Both callbacks do nothing and return false, leaving the request's default handling in place.
 */
public final class AlbumHeaderArtListener
implements RequestListener {
    public AlbumHeaderArtListener() {
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target glideTarget, DataSource dataSource, boolean firstResource) {
        // The resource must be a Drawable, or this cast throws.
        Drawable drawable = (Drawable)resource;
        return false;
    }

    /**
     * glideException may be null per Glide's contract; it is not read here.
     */
    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target glideTarget, boolean firstResource) {
        return false;
    }
}
