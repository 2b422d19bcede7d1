/*
 * Callback bound to one album-tracks adapter that leaves its action mode, then redraws every row,
 * and returns Unit.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAndNotifyAlbumTracksTask extends Lambda implements Function0 {

    /**
     * Fixed at construction; every invoke acts on this same adapter.
     */
    public final AlbumTracksAdapter owner;

    @Override
    public Object invoke() {
        // finishActMode() runs before owner.notifyDataSetChanged(); keep this order.
        owner.finishActMode();
        owner.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public RefreshAndNotifyAlbumTracksTask(AlbumTracksAdapter owner) {
        super(0);
        this.owner = owner;
    }
}
