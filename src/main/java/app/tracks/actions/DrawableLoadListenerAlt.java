package app.tracks.actions;

import com.bumptech.glide.load.engine.GlideException;

// Leaves both results to Glide's default handling
public final class DrawableLoadListenerAlt implements a4.f_2 {

    /**
     * Returning false here does not consume the success result.
     */
    @Override
    public boolean f(Object drawable, Object model, b4.h_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean h(GlideException glideException, Object o, b4.h_2 target, boolean b) {

        return false;
    }
}
