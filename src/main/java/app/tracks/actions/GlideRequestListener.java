/*
 * Observes Glide image loads without altering them: both callbacks return false, so Glide still
 * hands the loaded drawable or the failure on to the target as it would without this listener.
 */
package app.tracks.actions;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideRequestListener implements RequestListener {

    @Override
    public boolean onResourceReady(
            final Object resource,
            final Object model,
            final Target glideTarget,
            final DataSource dataSource,
            final boolean isFirstResource) {
        final Drawable drawable = (Drawable) resource;
        return false;
    }

    @Override
    public boolean onLoadFailed(
            final GlideException e,
            final Object model,
            final Target glideTarget,
            final boolean isFirstResource) {
        // Returning false leaves failure handling, such as an error placeholder, to Glide's normal
        // path.
        return false;
    }
}
