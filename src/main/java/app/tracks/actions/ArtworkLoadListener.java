package app.tracks.actions;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Both callbacks return false and log nothing, so failure and success handling stays with the
 * caller.
 */
public final class ArtworkLoadListener implements a4.f_2 {
    @Override
    public boolean h(GlideException glideException, Object obj, b4.h_2 glideTarget, boolean z) {
        return false;
    }

    @Override
    public boolean f(Object resource, Object obj, b4.h_2 glideTarget, DataSource dataSource, boolean z) {
        return false;
    }
}
