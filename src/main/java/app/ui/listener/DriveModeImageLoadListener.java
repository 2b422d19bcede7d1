/*
 * Receives the outcome of a Glide load of the track image for the drive-mode screen. On success it
 * matches the image view's height to the image and posts the drawable to the UI thread. On failure
 * it scales the app's music icon to the shared size and posts that as a placeholder. Both paths
 * hand the drawable to DriveModeImageRunnable, which sets it on the view.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;


import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.DriveModeActivity;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

public final class DriveModeImageLoadListener implements RequestListener {

    public final DriveModeActivity activity;
    /**
     * Holds the target side length shared with the task that started the load. It is read only
     * when the load fails.
     */
    public final IntRef sizeRef;

    public DriveModeImageLoadListener(DriveModeActivity activity, IntRef sizeRef) {
        this.activity = activity;
        this.sizeRef = sizeRef;
    }

    @Override
    public boolean onResourceReady(Object obj, Object model, Target glideTarget, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) obj;
        Intrinsics.checkNotNullParameter(resource, "resource");

        int intrinsicHeight = resource.getIntrinsicHeight();
        // A drawable with no intrinsic height reports -1, and this check leaves the view's layout
        // height unchanged for it.
        if (intrinsicHeight > 0) {
            ImageView imageView = (ImageView) activity.findCachedView(R.id.idTrackImageDriveMode);
            if (imageView.getHeight() != intrinsicHeight) {
                ((ImageView) activity.findCachedView(R.id.idTrackImageDriveMode)).getLayoutParams().height = intrinsicHeight;
            }
        }
        activity.runOnUiThread(new DriveModeImageRunnable(activity, resource, 1));
        // Returning false lets Glide go on to deliver the resource to its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e1, Object model, Target glideTarget, boolean isFirstResource) {



        Drawable drawableNew = activity.getResources().getDrawable(R.drawable.ic_music_icon);
        Intrinsics.checkNotNullExpressionValue(drawableNew, "drawableNew");
        int size = sizeRef.element;



        // Scales the icon to a size-by-size square. The cast requires the icon resource to decode
        // to a BitmapDrawable.
        Bitmap bitmapNew = Bitmap.createScaledBitmap(((BitmapDrawable) drawableNew).getBitmap(), size, size, false);
        drawableNew = new BitmapDrawable(activity.getResources(), bitmapNew);

        activity.runOnUiThread(new DriveModeImageRunnable(activity, drawableNew, 0));
        // Returning true marks the failure as handled, so Glide does not run its own failure
        // handling on the target.
        return true;
    }
}
