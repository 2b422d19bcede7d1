/*
 * Receives the result of one Glide artwork request and sends both outcomes down the same path. An
 * ImageSetter is built from the stored ImageView and a drawable, then handed to runOnUiThread on
 * the stored TrackActivity, so the view is changed on the UI thread. Success passes Glide's own
 * drawable with 0 as the last ImageSetter argument, and failure passes music_p_icon with 1.
 */
package app.ui.actions;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * Glide listener that puts the loaded artwork, or the bundled icon on failure, into the ImageView
 * on the UI thread.
 */
public final class PlayerArtworkLoadListener implements RequestListener {
  public final TrackActivity activity;
  public final ImageView imageView;

  public PlayerArtworkLoadListener(TrackActivity trackActivity,
      ImageView imageView) {
    this.activity = trackActivity;
    this.imageView = imageView;
  }

  @Override
  public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    // Glide hands this raw-typed listener an Object, so the cast throws ClassCastException if the
    // request loads anything other than a Drawable.
    Drawable resource = (Drawable) obj;

    Intrinsics.checkNotNullParameter(resource, "resource");
    // Returning false lets Glide also deliver the resource to its target as usual.
    this.activity.runOnUiThread(new ImageSetter(this.imageView, resource, 0));
    return false;
  }

  @Override
  public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
    // The fallback icon is read from the activity's resources again on every failure.
    Drawable icon = this.activity.getResources().getDrawable(R.drawable.music_p_icon);
    this.activity.runOnUiThread(new ImageSetter(this.imageView, icon, 1));
    // Returning true marks the failure as handled, so Glide skips the target's own failure
    // handling.
    return true;
  }
}
