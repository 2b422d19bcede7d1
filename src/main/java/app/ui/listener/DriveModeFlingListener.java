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
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        Intrinsics.checkNotNullParameter(motionEvent, "e1");
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");


        // hSwipeDist holds the vertical change and vSwipDis the horizontal one.
        float hSwipeDist = motionEvent2.getY() - motionEvent.getY();
        float vSwipDis = motionEvent2.getX() - motionEvent.getX();
        // Only counts flings that are mostly horizontal, longer than swipeThreshold and faster
        // than the same threshold horizontally. A rightward fling sends previous, a leftward one
        // next.
        if (Math.abs(vSwipDis) > Math.abs(hSwipeDist) && Math.abs(vSwipDis) > this.activity.swipeThreshold) {
            if (Math.abs(f) > this.activity.swipeThreshold) {
                if (vSwipDis > 0.0f) {
                    String action = "musicplayer.audioplayer.mp3player.musicapps.action.PREVIOUS";
                    AppConfig.sendAction(activity, action);
                } else {
                    String action2 = "musicplayer.audioplayer.mp3player.musicapps.action.NEXT";
                    AppConfig.sendAction(activity, action2);
                }

            }

        }

        // The gesture is never reported as consumed here; the base class result is returned.
        return super.onFling(motionEvent, motionEvent2, f, f2);
    }
}
