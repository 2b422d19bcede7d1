/*
 * Action for the albums adapter that sends its selected tracks to
 * TrackOperations.addMissingTracksToQueue, using the adapter's activity.
 */
package app.tracks.actions;

import app.playback.TrackOperations;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddSelectedAlbumsToQueueAction extends Lambda implements Function0 {
    public final AlbumsAdapter host;

    public AddSelectedAlbumsToQueueAction(AlbumsAdapter host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // getSelectedTracks is called on each invoke(), so the selection is read then, not when
        // the action is built.
        AlbumsAdapter host = this.host;
        // Passes the adapter's current selection and a FinishAlbumsActModeAction bound to the same adapter.
        TrackOperations.addMissingTracksToQueue(host.activity, host.getSelectedTracks(), new FinishAlbumsActModeAction(this.host));
        return Unit.INSTANCE;
    }
}
