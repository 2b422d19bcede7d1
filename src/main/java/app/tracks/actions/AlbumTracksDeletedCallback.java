/*
 * Runs when a track deletion finishes. It posts a TaskRunnable to the activity's UI thread,
 * carrying the collected row positions and the album adapter, then returns Unit so it can serve as
 * a Kotlin Function0.
 */
package app.tracks.actions;

import java.util.ArrayList;

import app.tasks.TaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** After the delete: takes the deleted tracks' rows out of the album's track list on the UI thread. */
public final class AlbumTracksDeletedCallback extends Lambda implements Function0 {
    public final AlbumTracksAdapter owner;
    public final ArrayList<Integer> positions;

    public AlbumTracksDeletedCallback(AlbumTracksAdapter owner, ArrayList<Integer> positions) {
        super(0);
        this.owner = owner;
        this.positions = positions;
    }

    @Override
    public Object invoke() {
        // The positions list is handed over by reference and is not copied. Changes made to it
        // before the runnable runs are visible to that runnable.
        owner.activity.runOnUiThread(new TaskRunnable(positions, owner));
        return Unit.INSTANCE;
    }
}
