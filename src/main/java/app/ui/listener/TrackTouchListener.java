/*
 * Turns touches on the current track bar into playback and navigation. A GestureDetector gets
 * every touch, and its inner listener sends PREVIOUS or NEXT intents on horizontal flings and
 * opens TrackActivity on a single tap. The inner listener is a non-static inner class, so it
 * reaches the bar through the outer getOwner.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.playback.AppConfig;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.views.CurrentTrackBar;

public class TrackTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public TrackTouchListener(Context context) {

        gestureDetector = new GestureDetector(context, new TrackTouchListener.TrackGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The detector's result is returned, so the view consumes the touch whenever the detector
        // handles it.
        return gestureDetector.onTouchEvent(event);
    }

    // Only the current track bar's own subclass is ever created, so the bar is reached through it.
    private CurrentTrackBar getOwner() {

        return ((CurrentTrackBar.BarTouchListener) this).bar;
    }

    public final class TrackGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {

            // Returning true from onDown is needed for the detector to go on and report flings and
            // taps for the same gesture.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            return super.onDoubleTap(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            try {

                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // The larger absolute movement picks the axis, and both the distance and the
                // velocity must exceed 100. For example, diffX -150 with diffY 20 and velocityX
                // -800 sends NEXT, diffX 150 sends PREVIOUS, and diffX 80 does nothing.
                if (Math.abs(diffX) > Math.abs(diffY)) {

                    if (Math.abs(diffX) > 100f && Math.abs(velocityX) > 100f) {

                        if (diffX > 0f ) {

                            Context context = getOwner().getContext();

                            AppConfig.sendIntent(context, "musicplayer.audioplayer.mp3player.musicapps.action.PREVIOUS");
                        } else {

                            Context context = getOwner().getContext();

                            AppConfig.sendIntent(context, "musicplayer.audioplayer.mp3player.musicapps.action.NEXT");
                        }
                    }
                } else {

                    if (Math.abs(diffY) > 100f && Math.abs(velocityY) > 100f) {

                        if (diffY > 0f) {

                            onSwipeBottom();
                        } else {

                            onSwipeTop();
                        }
                    }
                }
            } catch (Exception exception) {

                // Exceptions, such as one from a null first event, are printed, and the fling
                // still returns false.
                exception.printStackTrace();
            }

            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            final CurrentTrackBar currentTrackBar = getOwner();
            final Context context = currentTrackBar.getContext();
            final Intent intent = new Intent(currentTrackBar.getContext(), TrackActivity.class);
            // The intent carries no extras, and the tap is still passed on to the superclass.
            context.startActivity(intent);

            return super.onSingleTapUp(e);
        }
    }

    // Vertical swipes do nothing.
    public void onSwipeTop() {

    }

    public void onSwipeBottom() {

    }
}
