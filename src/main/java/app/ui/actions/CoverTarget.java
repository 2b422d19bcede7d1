/*
 * Takes a decoded cover bitmap from a Glide request and hands it to Palette, whose asynchronous
 * generate call reports to a TrackPaletteListener bound to the activity. A successful load uses
 * listener kind 1. A failed load decodes the bundled music_p_icon drawable and uses kind 0, so the
 * palette step runs either way.
 */
package app.ui.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.R;

public final class CoverTarget extends com.bumptech.glide.request.target.CustomTarget {
  public final TrackActivity activity;

  public CoverTarget(TrackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResourceReady(Object obj, Transition transition) {
    Bitmap resource = (Bitmap) obj;
    Intrinsics.checkNotNullParameter(resource, "resource");
    new Palette.Builder(resource).generate(new TrackPaletteListener(activity, 1));
  }

  @Override
  public void onLoadCleared(Drawable drawable) {
  }

  @Override
  public void onLoadFailed(Drawable drawable) {
    Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), R.drawable.music_p_icon);
    new Palette.Builder(decodeResource).generate(new TrackPaletteListener(activity, 0));
  }
}
