/*
 * Ends selection in an ArtworkQueueAdapter, then forces a full redraw with notifyDataSetChanged so
 * every visible row is rebound after the action mode closes.
 */
package app.tracks.actions;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Ends the owner's action mode first, then redraws its rows.
 */
public final class FinishQueueSelectionTask
extends Lambda
implements Function0 {
    public final ArtworkQueueAdapter owner;

    @Override
    public Object invoke() {
        this.owner.finishActMode();
        this.owner.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public FinishQueueSelectionTask(ArtworkQueueAdapter owner) {
        super(0);
        this.owner = owner;
    }
}
