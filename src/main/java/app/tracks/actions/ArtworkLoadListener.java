/*
 * Glide request listener for artwork loads that only observes them; both callbacks return false,
 * so Glide still handles each outcome itself.
 */
package app.tracks.actions;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class ArtworkLoadListener implements com.bumptech.glide.request.RequestListener {
    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, com.bumptech.glide.request.target.Target glideTarget, boolean isFirstResource) {
        // False lets Glide go on to show the request's error drawable on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target glideTarget, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
