/*
 * Routes every touch on the view it is attached to into a shared GestureDetectorCompat, so the
 * detector's own listener decides what taps, flings or scrolls do.
 */
package app.ui.actions;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.views.DriveModeActivity;

public final class GestureTouchListener implements View.OnTouchListener {
  public final androidx.core.view.GestureDetectorCompat gestureDetector;
  public final int kind;

  public GestureTouchListener(androidx.core.view.GestureDetectorCompat gestureDetector, int kind) {
    this.kind = kind;
    this.gestureDetector = gestureDetector;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Both branches do the same work whatever kind holds: they forward the event and return true.
    // Returning true consumes the event, so the view's own touch and click handling never receives
    // it.
    switch (kind) {
      case 0: {
        androidx.core.view.GestureDetectorCompat gestureDetector = this.gestureDetector;
        Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
        gestureDetector.onTouchEvent(event);
        return true;
      }
      default: {
        androidx.core.view.GestureDetectorCompat gestureDetector = this.gestureDetector;
        Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
        gestureDetector.onTouchEvent(event);
        return true;
      }
    }
  }
}
