/*
 * Callback that posts an ArtistsTabUiStep with the stored positions and artists adapter to the
 * adapter's activity UI thread, and returns Unit without waiting for it.
 */
package app.tracks.actions;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class RemoveArtistRowsAction extends Lambda implements Function0 {
    public final ArrayList<Integer> positions;

    public final ArtistsAdapter owner;

    public RemoveArtistRowsAction(ArtistsAdapter adapter, ArrayList<Integer> positions) {
        super(0);
        owner = adapter;
        this.positions = positions;
    }

    @Override
    public final Object invoke() {
        owner.activity.runOnUiThread(new ArtistsTabUiStep(positions, owner));
        return Unit.INSTANCE;
    }
}
