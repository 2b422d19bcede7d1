/*
 * Tracks a RecyclerView's scroll state in public fields that the scroll listener and the fade
 * runnables also read, and moves the list by the handle's share of the scroller's height. setViews
 * must be called before any touch, since it stores the list and callback and takes the first
 * measurement. After that, every global layout measures again, updating maxY, offsetY and enabled.
 * updateHandlePosition and scrollTo are inverses over the same track, which is the height left
 * after the handle. show, hide and setText share one main-thread handler for the timed fades.
 */
package musicplayer.audioplayer.mp3player.musicapps.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.FastScrollerRunnable;
import app.ui.listener.FastScrollerScrollListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * Fast scroller laid over a list: the handle follows the list's scroll position, dragging it
 * scrolls the list, and while it is dragged the bubble shows the label the callback gives for the
 * position under the handle.
 */
public final class FastScroller extends FrameLayout {


    public TextView bubble;
    public View handle;
    /** False while the list fits on screen; the scroll listener then keeps the handle hidden. */
    public boolean enabled;
    /**
     * Posts to the main looper, so the fade runnables run on the UI thread; show and hide clear it
     * before reposting.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Scroll offsets of the list and their largest values, in pixels. */
    public int offsetX;
    public int offsetY;
    public int maxX;
    public int maxY;

    private RecyclerView recyclerView;
    private Function1<? super Integer, Unit> callback;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.fastscroller_content, this);
        handle = findViewById(R.id.fastscroller_handle);
        bubble = (TextView) findViewById(R.id.fastscroller_bubble);
    }

    /**
     * Binds the scroller to the list. refreshLayout is always given as null and mask marks it as
     * left out; callback gives the bubble text for an adapter position.
     */
    public static void setViews(FastScroller scroller, RecyclerView recyclerView, View refreshLayout,
                                Function1<? super Integer, Unit> callback, int mask) {
        scroller.recyclerView = recyclerView;
        scroller.callback = callback;
        recyclerView.addOnScrollListener(new FastScrollerScrollListener(scroller));
        // The layout listener stays for the list's lifetime and is not removed here.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scroller.measureList();
            }
        });
        scroller.measureList();
    }

    // Reads the list's offsets and ranges again after every layout, as items come and go.
    private void measureList() {
        RecyclerView list = recyclerView;
        // Example: a vertical range of 3000 px in a list 1000 px high gives maxY 2000; content
        // shorter than the list gives 0, not a negative value.
        maxX = Math.max(0, list.computeHorizontalScrollRange() - list.getWidth());
        maxY = Math.max(0, list.computeVerticalScrollRange() - list.getHeight());
        offsetX = (int) clamp(0, maxX, list.computeHorizontalScrollOffset());
        offsetY = (int) clamp(0, maxY, list.computeVerticalScrollOffset());
        // enabled depends on the vertical range only; the horizontal values are measured but do
        // not decide it.
        enabled = maxY > 0;
        if (!enabled) {
            handle.setAlpha(0f);
        }
        updateHandlePosition();
    }

    public float clamp(float min, float max, float value) {
        return Math.min(Math.max(min, value), max);
    }

    /** Puts the handle where offsetY lies in the list, and the bubble beside it. */
    public void updateHandlePosition() {
        int track = getHeight() - handle.getHeight();
        // Example: height 1000 and handle 100 leave a 900 px track, and offsetY 500 of maxY 2000
        // puts the handle at 225. A maxY of 0 pins the handle at the top and avoids dividing by
        // zero.
        float y = maxY == 0 ? 0f : track * (offsetY / (float) maxY);
        handle.setY(y);
        if (bubble != null) {
            // The bubble's bottom sits at the handle's centre, kept inside the scroller.
            bubble.setY(clamp(0, getHeight() - bubble.getHeight(), y + handle.getHeight() / 2f - bubble.getHeight()));
        }
    }

    public void show() {
        handler.removeCallbacksAndMessages(null);
        // A fade in progress is cancelled before setting alpha, because the running animation
        // would otherwise overwrite it.
        handle.animate().cancel();
        handle.setAlpha(1f);
    }

    /** Fades the handle after a second and the bubble sooner; a drag in progress keeps both. */
    public void hide() {
        // Selected means a drag is in progress; it is set on ACTION_DOWN and cleared on ACTION_UP
        // or ACTION_CANCEL.
        if (handle.isSelected()) {
            return;
        }
        // Earlier pending fades are dropped, so only the latest timers run.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new FastScrollerRunnable(this, 0), 1000);
        if (bubble != null) {
            handler.postDelayed(new FastScrollerRunnable(this, 1), 500);
        }
    }

    public void setText(String text) {
        if (bubble == null) {
            return;
        }
        bubble.setText(text);
        // A running bubble fade is cancelled so the new label stays visible.
        bubble.animate().cancel();
        bubble.setAlpha(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the handle's column is taken; any other passes to the list.
                if (!enabled || event.getX() < handle.getX() - handle.getWidth()) {
                    return false;
                }
                handle.setSelected(true);
                show();
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!handle.isSelected()) {
                    return false;
                }
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!handle.isSelected()) {
                    return false;
                }
                handle.setSelected(false);
                hide();
                return true;
            default:
                return false;
        }
    }

    // Scrolls the list to the share of its range that y is of the scroller's height, and labels
    // the position that share points at.
    private void scrollTo(float y) {
        int track = getHeight() - handle.getHeight();
        // Example: with a track of 900 and a handle of 100, a touch at y 550 gives (550 - 50) /
        // 900, about 0.556; touches past either end clamp to 0 or 1.
        float share = track <= 0 ? 0f : clamp(0f, 1f, (y - handle.getHeight() / 2f) / track);
        // With maxY 2000 the target is 1111; scrolling by its difference from offsetY lets the
        // scroll listener report the new offset.
        int target = Math.round(share * maxY);
        recyclerView.scrollBy(0, target - offsetY);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (callback != null && adapter != null && adapter.getItemCount() > 0) {
            // The same share is applied over item positions: 10 items give round(0.556 * 9) = 5
            // for the bubble label.
            callback.invoke(Math.round(share * (adapter.getItemCount() - 1)));
        }
    }
}
