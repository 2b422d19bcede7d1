/*
 * Turns flings on the track screen into navigation. A downward fling longer than the activity's
 * swipeThreshold closes the screen with a slide-down exit. A mostly horizontal fling past the
 * threshold in both distance and speed sends PREVIOUS for rightward movement or NEXT for leftward
 * movement. The two checks are independent, so one fling can do both.
 */
package app.ui.actions;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Objects;

import app.playback.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;

public final class TrackSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TrackActivity activity;

    public TrackSwipeGestureListener(TrackActivity trackActivity) {
        this.activity = trackActivity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // The comparison uses signed values, so velocityY 500 with velocityX -2000 passes even
        // though the motion is mostly sideways.
        if (velocityY > 0.0f && velocityY > velocityX) {
            float deltaY = e2.getY() - e1.getY();
            TrackActivity trackActivity = this.activity;
            // Here swipeThreshold is compared with pixels travelled; below it is compared with
            // both travel and horizontal velocity.
            if (deltaY > trackActivity.swipeThreshold) {
                trackActivity.onBackPressed();
                ((ImageView) this.activity.findViewCached(R.id.activity_track_top_shadow)).animate().alpha(0.0f).start();
                this.activity.overridePendingTransition(0, R.anim.slide_down);
            }
        }
        float deltaY2 = e2.getY() - e1.getY();
        float deltaX = e2.getX() - e1.getX();
        if (Math.abs(deltaX) > Math.abs(deltaY2) && Math.abs(deltaX) > this.activity.swipeThreshold && Math.abs(velocityX) > this.activity.swipeThreshold) {
            // Positive deltaX means the finger moved right: from x=100 to x=400 gives 300, which
            // sends PREVIOUS.
            if (deltaX > 0.0f) {
                TrackActivity activity = this.activity;
                String previousAction = "musicplayer.audioplayer.mp3player.musicapps.action.PREVIOUS";
                Objects.requireNonNull(activity);
                AppConfig.sendIntent(activity, previousAction);
            }
            else {
                TrackActivity activity = this.activity;
                String nextAction = "musicplayer.audioplayer.mp3player.musicapps.action.NEXT";
                Objects.requireNonNull(activity);
                AppConfig.sendIntent(activity, nextAction);
            }
        }
        // Returns the base class result instead of reporting the fling as consumed.
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
