/*
 * Glide RequestListener whose two callbacks both return false and read none of their arguments.
 * Attaching it therefore leaves the request's outcome the same as with no listener, on success and
 * on failure alike.
 */
package app.tracks.actions;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Watches the search rows' track artwork loads without changing how they finish.
 */
public final class TrackImageRequestListener implements RequestListener {

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide go on and set the resource on the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide as usual.
        return false;
    }
}
