package app.tracks.actions;

import android.graphics.drawable.Drawable;
import app.imaging.GlideRequestListener;
import app.imaging.targets.GlideTarget;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Both callbacks return false, so Glide still applies the loaded image or the error placeholder to
 * the target itself.
 */
public final class ImageLoadListener implements GlideRequestListener
{
    @Override
    public boolean onResourceReady(final Object o, final Object o2, final GlideTarget glideTarget, final com.bumptech.glide.load.a_2 dataSource, final boolean b) {
        final Drawable drawable = (Drawable)o;
        return false;
    }

    @Override
    public boolean onLoadFailed(final GlideException e, final Object o, final GlideTarget glideTarget, final boolean b) {
        return false;
    }
}
