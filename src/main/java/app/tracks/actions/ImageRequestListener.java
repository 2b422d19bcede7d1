package app.tracks.actions;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import imageloading.GlideRequestListener;
import targets.GlideTarget;

/**
 * Watches Glide loads without changing how they finish.
 */
public final class ImageRequestListener implements GlideRequestListener {

  @Override
  public boolean onResourceReady(Object resourceObject, Object model, final GlideTarget target, DataSource dataSource, boolean isFirstResource) {
    Drawable resource = (Drawable) resourceObject;
    // Returning false lets Glide go on and set the resource on the target.
    return false;
  }

  @Override
  public boolean onLoadFailed(GlideException glideException, Object model, GlideTarget target, boolean isFirstResource) {
    // Returning false leaves failure handling to Glide as usual.
    return false;
  }

}
