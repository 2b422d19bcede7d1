/*
 * Turns horizontal swipes on the drive-mode screen into track changes: a swipe to the right sends
 * PREVIOUS and a swipe to the left sends NEXT.
 */
package app.ui.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import musicplayer.audioplayer.mp3player.musicapps.views.DriveModeActivity;

import app.playback.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public final class DriveModeFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final DriveModeActivity activity;

    public DriveModeFlingListener(DriveModeActivity driveModeActivity) {
        super();
        this.activity = driveModeActivity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");


        float distanceY = e2.getY() - e1.getY();
        float distanceX = e2.getX() - e1.getX();
        // A fling counts only when it is more horizontal than vertical and both its distance and
        // its horizontal speed exceed the activity's swipeThreshold. For example, dx = 300 and dy
        // = 40 passes the direction test but still needs enough speed.
        if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > this.activity.swipeThreshold) {
            if (Math.abs(velocityX) > this.activity.swipeThreshold) {
                if (distanceX > 0.0f) {
                    AppConfig.sendIntent(activity, "musicplayer.audioplayer.mp3player.musicapps.action.PREVIOUS");
                } else {
                    AppConfig.sendIntent(activity, "musicplayer.audioplayer.mp3player.musicapps.action.NEXT");
                }

            }

        }

        // The base class result is returned whether or not an action was sent.
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
