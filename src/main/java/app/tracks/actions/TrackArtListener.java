/*
 * Glide RequestListener for track artwork that observes loads without handling them. Neither
 * callback reads the exception, model or target, and neither returns true, so a failed load still
 * shows any error drawable the request set.
 */
package app.tracks.actions;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Both callbacks return false, so Glide still updates the target normally on success and on
 * failure.
 */
public final class TrackArtListener implements RequestListener {
    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target glideTarget, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target glideTarget, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
