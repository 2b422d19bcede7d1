package app.ui.actions;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets a drawable on an ImageView; PlayerArtworkLoadListener posts it to the UI thread. Kind 0 requires
 * a non-null drawable. Any other kind accepts null, which clears the image.
 */
public final class ImageSetter implements Runnable {
  public final Drawable drawable;
  public final ImageView imageView;
  public final int kind;

  public ImageSetter(ImageView imageView, Drawable drawable, int i) {
    this.kind = i;
    this.imageView = imageView;
    this.drawable = drawable;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        ImageView imageView = this.imageView;
        Drawable resource = this.drawable;
        Intrinsics.checkNotNullParameter(imageView, "$imageView");
        Intrinsics.checkNotNullParameter(resource, "$resource");
        ImageView target = imageView;
        target.setImageDrawable(resource);
        return;
      }
      default: {
        ImageView target = this.imageView;
        Drawable icon = this.drawable;
        Intrinsics.checkNotNullParameter(target, "$imageView");
        target.setImageDrawable(icon);
        return;
      }
    }
  }
}
