/*
 * Sets a drawable on the drive-mode track image view, and is posted to the UI thread by
 * DriveModeImageLoadListener. Action 0 carries the placeholder built after a failed load, and 1 or
 * any other value carries the loaded image.
 */
package app.ui.listener;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.DriveModeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DriveModeImageRunnable implements Runnable {


    public final DriveModeActivity activity;
    public final Drawable drawable;
    /**
     * Only chooses which branch runs; both branches set their drawable on the same view in the
     * same way.
     */
    public final int action;


    public DriveModeImageRunnable(DriveModeActivity activity, Drawable resource, int action) {
        this.action = action;
        this.activity = activity;
        this.drawable = resource;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                DriveModeActivity activity = this.activity;

                Drawable drawable = this.drawable;

                // Both references are checked for null before the view is touched, so a null
                // drawable throws here instead of clearing the image.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(drawable, "$placeholder");
                ImageView ivImg = (ImageView) activity.findCachedView(R.id.idTrackImageDriveMode);

                ivImg.setImageDrawable(drawable);
                return;

            case 1:
            default:

                DriveModeActivity activity2 = this.activity;

                Drawable drawable2 = this.drawable;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(drawable2, "$resource");
                ((ImageView) activity2.findCachedView(R.id.idTrackImageDriveMode)).setImageDrawable(drawable2);

        }
    }
}
