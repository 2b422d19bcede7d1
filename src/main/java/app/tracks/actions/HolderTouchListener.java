/*
 * Starts a drag on one list row as soon as a finger goes down on the view, routing to the drag
 * callback of the adapter that built the listener. Each listener is bound at construction to one
 * adapter and one view holder and never changes them. The touch itself is never consumed.
 */
package app.tracks.actions;

import android.view.MotionEvent;
import android.view.View;

import adapters.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves two adapters: QueueAdapter sets mode 1 and ArtworkQueueAdapter sets mode 0.
 * onTouch casts owner by mode, so mode and owner type must stay paired.
 */
public final class HolderTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the ArtworkQueueAdapter branch in onTouch; any other value falls to the
     * QueueAdapter branch.
     */
    public final int mode;

    public final Object owner;

    /**
     * The row handed to startDrag, fixed for the life of this listener.
     */
    public final BaseListAdapter.ViewHolder holder;

    public HolderTouchListener(QueueAdapter owner, BaseListAdapter.ViewHolder holder) {
        this.mode = 1;
        this.owner = owner;
        this.holder = holder;
    }

    public HolderTouchListener(ArtworkQueueAdapter owner, BaseListAdapter.ViewHolder holder) {
        this.mode = 0;
        this.owner = owner;
        this.holder = holder;

    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                ArtworkQueueAdapter queueAdapter2 = ((ArtworkQueueAdapter) owner);
                BaseListAdapter.ViewHolder viewHolder = this.holder;
                // Throws before any drag starts if owner or holder is null.
                Intrinsics.checkNotNullParameter(queueAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holderMy");

                // Only ACTION_DOWN starts a drag; move, up and cancel events pass through
                // untouched.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    queueAdapter2.touchCallback.startDrag(viewHolder);
                }
                // Returning false leaves the event unconsumed, so the view still gets its own
                // click and press handling.
                return false;
            default:
                QueueAdapter queueAdapter = ((QueueAdapter) owner);
                BaseListAdapter.ViewHolder viewHolder1 = this.holder;
                Intrinsics.checkNotNullParameter(queueAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder1, "$holderMy");

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    queueAdapter.touchCallback.startDrag(viewHolder1);
                }
                return false;
        }
    }
}
