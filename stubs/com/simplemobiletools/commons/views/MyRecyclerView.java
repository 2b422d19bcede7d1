// Stand-in for Simple Mobile Tools commons' MyRecyclerView.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with commons' drag selection: after {@link #setDragSelectActive} a finger moving
 * over the rows reports the range it has covered to the {@link MyDragListener} until it lifts.
 * The code also reads the gesture state under the names {@code k1} (time of the last finger up),
 * {@code j1} (scale factor) and {@code T0} (zoom listener) through {@link d_2}.
 */
public class MyRecyclerView extends RecyclerView {

    /** commons' MyDragListener: the selectable adapter base hands one in through setupDragListener. */
    public interface MyDragListener {
        void selectItem(int position);

        void selectRange(int initialSelection, int lastDraggedIndex, int minReached, int maxReached);
    }

    /** commons' MyGestureListener: a getLastUp, c getScaleFactor, b setScaleFactor, d getZoomListener. */
    public interface d_2 {
        long a();

        float c();

        void b(float scaleFactor);

        e_2 d();
    }

    /** commons' MyZoomListener; the code only names the type. */
    public interface e_2 {
    }

    /** Time in milliseconds of the last finger up. */
    public long k1;
    /** Current scale factor. */
    public float j1 = 1.0f;
    /** Zoom listener, none unless one is set. */
    public e_2 T0;

    private MyDragListener dragListener;
    private boolean dragSelectActive;
    private int initialSelection = -1;
    private int lastDraggedIndex = -1;
    private int minReached;
    private int maxReached;

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupDragListener(MyDragListener dragListener) {
        this.dragListener = dragListener;
    }

    /** Starts a drag selection at the given adapter position; the next finger up ends it. */
    public void setDragSelectActive(int initialSelection) {
        if (dragSelectActive || dragListener == null) {
            return;
        }
        this.lastDraggedIndex = -1;
        this.minReached = initialSelection;
        this.maxReached = initialSelection;
        this.initialSelection = initialSelection;
        this.dragSelectActive = true;
        dragListener.selectItem(initialSelection);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragSelectActive = false;
                k1 = System.currentTimeMillis();
                break;
            // Unlike commons, this stub never auto-scrolls when the finger nears the top or bottom
            // edge during a drag selection, and it has no pinch zoom, so j1 changes only when code
            // sets it.
            case MotionEvent.ACTION_MOVE:
                if (dragSelectActive) {
                    int position = positionUnder(event.getX(), event.getY());
                    if (position != NO_POSITION && position != lastDraggedIndex) {
                        lastDraggedIndex = position;
                        minReached = Math.min(minReached, position);
                        maxReached = Math.max(maxReached, position);
                        if (dragListener != null) {
                            dragListener.selectRange(initialSelection, lastDraggedIndex, minReached, maxReached);
                        }
                        if (initialSelection == lastDraggedIndex) {
                            minReached = initialSelection;
                            maxReached = initialSelection;
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private int positionUnder(float x, float y) {
        View child = findChildViewUnder(x, y);
        return child == null ? NO_POSITION : getChildAdapterPosition(child);
    }
}
