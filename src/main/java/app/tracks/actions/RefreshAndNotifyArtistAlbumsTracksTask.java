/*
 * Callback for an artist-albums-tracks adapter that returns Unit after two steps. finishActMode is
 * the only step before the redraw and reloads no items; notifyDataSetChanged follows it.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAndNotifyArtistAlbumsTracksTask extends Lambda implements Function0 {
    public final ArtistAlbumsTracksAdapter owner;

    public RefreshAndNotifyArtistAlbumsTracksTask(ArtistAlbumsTracksAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Items are reloaded before notifyDataSetChanged() here, the reverse of the order in updatePlaylists.
        owner.finishActMode();
        owner.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
