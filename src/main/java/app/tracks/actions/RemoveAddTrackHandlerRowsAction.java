/*
 * Callback that, given an AddTrackHandler and row positions, posts a mode 0
 * RemoveAddTrackHandlerPositionsRunnable to the handler's activity UI thread.
 */
package app.tracks.actions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveAddTrackHandlerRowsAction extends Lambda implements Function0 {
    public final AddTrackHandler owner;

    /**
     * Passed on as it is; the runnable sorts this same list in place.
     */
    public final ArrayList<Integer> positions;

    public RemoveAddTrackHandlerRowsAction(AddTrackHandler owner, ArrayList<Integer> positions) {
        super(0);
        this.owner = owner;
        this.positions = positions;
    }

    @Override
    public Object invoke() {
        final AddTrackHandler addTrackHandler = owner;
        // Mode 0 picks the branch that skips out-of-range indices and then refreshes the owner.
        addTrackHandler.activity.runOnUiThread(
                new RemoveAddTrackHandlerPositionsRunnable(positions, addTrackHandler, 0)
        );
        // Returns Unit at once, and the removal may still be pending.
        return Unit.INSTANCE;
    }

}
