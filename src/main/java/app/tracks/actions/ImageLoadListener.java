/*
 * Lets Glide finish each image request its default way: both callbacks return false, so a loaded
 * image goes into its target and a failed load falls back to the request's error drawable.
 */
package app.tracks.actions;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;

public final class ImageLoadListener implements RequestListener
{
    @Override
    public boolean onResourceReady(final Object resource, final Object model, final Target glideTarget, final com.bumptech.glide.load.DataSource dataSource, final boolean isFirstResource) {
        final Drawable drawable = (Drawable)resource;
        return false;
    }

    @Override
    public boolean onLoadFailed(final GlideException e, final Object model, final Target glideTarget, final boolean isFirstResource) {
        return false;
    }
}
