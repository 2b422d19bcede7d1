/*
 * A Glide image-request listener that watches drawable loads without acting on them; it keeps no
 * state, and both callbacks return false whatever the result.
 */
package app.tracks.actions;

import com.bumptech.glide.load.engine.GlideException;

// Leaves both results to Glide's default handling
public final class DrawableLoadListener implements com.bumptech.glide.request.RequestListener {

    @Override
    public boolean onResourceReady(Object drawable, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide go on to hand the resource to the request's target.
        return false;
    }

    /**
     * A false return here lets Glide show the request's error or placeholder drawable, if one was
     * set.
     */
    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {

        return false;
    }
}
