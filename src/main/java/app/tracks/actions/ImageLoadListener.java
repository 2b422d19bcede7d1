package app.tracks.actions;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Both callbacks return false, so Glide still applies the loaded image or the error placeholder to
 * the target itself.
 */
public final class ImageLoadListener implements RequestListener
{
    @Override
    public boolean onResourceReady(final Object o, final Object o2, final Target glideTarget, final com.bumptech.glide.load.DataSource dataSource, final boolean b) {
        final Drawable drawable = (Drawable)o;
        return false;
    }

    @Override
    public boolean onLoadFailed(final GlideException e, final Object o, final Target glideTarget, final boolean b) {
        return false;
    }
}
