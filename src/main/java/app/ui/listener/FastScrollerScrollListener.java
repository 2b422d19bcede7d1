/*
 * Keeps a FastScroller in step with its RecyclerView's scrolling. Scroll-state changes show or
 * hide it, and each scroll delta is added to the scroller's own offsets before it repositions the
 * handle. A disabled scroller is hidden on state changes and ignores deltas.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

public final class FastScrollerScrollListener extends RecyclerView.OnScrollListener {

    public final FastScroller scroller;

    public FastScrollerScrollListener(FastScroller scroller) {

        this.scroller = scroller;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        if (!scroller.enabled) {


            scroller.hide();

            return;
        }

        switch (newState) {

            // Idle hides the scroller and dragging shows it; the settling state changes nothing.
            case RecyclerView.SCROLL_STATE_IDLE: {

                scroller.hide();

                break;
            }

            case RecyclerView.SCROLL_STATE_DRAGGING: {

                scroller.show();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        if (!scroller.enabled) {

            return;
        }

        final View handle = scroller.handle;

        // When the handle isn't selected, the bubble is faded out and emptied and pending handler
        // messages are dropped.
        if (!handle.isSelected()) {

            final TextView bubble = scroller.bubble;

            if (bubble != null) {

                bubble.setAlpha(0f);
            }

            final TextView bubbleView = scroller.bubble;

            if (bubbleView != null) {

                bubbleView.setText("");
            }

            scroller.handler.removeCallbacksAndMessages(null);
        }

        // The offsets accumulate each dx and dy, then go through clamp with 0 and maxX or maxY
        // before updateHandlePosition reads them.
        scroller.offsetX += dx;
        scroller.offsetY += dy;


        scroller.offsetX = (int) scroller.clamp(0, scroller.maxX, scroller.offsetX);


        scroller.offsetY = (int) scroller.clamp(0, scroller.maxY, scroller.offsetY);

        scroller.updateHandlePosition();
    }
}
