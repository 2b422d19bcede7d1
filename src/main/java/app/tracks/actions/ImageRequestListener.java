/*
 * Glide request listener that handles neither outcome itself: both callbacks return false, so
 * Glide goes on to deliver the loaded resource or the failure to the target as usual.
 */
package app.tracks.actions;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageRequestListener implements RequestListener {

  @Override
  public boolean onResourceReady(Object resourceObject, Object model, final Target target, DataSource dataSource, boolean isFirstResource) {
    // The cast assumes the request loads Drawables; any other resource type throws
    // ClassCastException here.
    Drawable resource = (Drawable) resourceObject;
    return false;
  }

  @Override
  public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
    return false;
  }

}
