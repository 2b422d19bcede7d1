/*
 * Function0 holding the songs adapter, the positions of the deleted rows and the sheet. invoke may
 * be called on any thread and passes all three to helpers.UiThreadStep through runOnUiThread,
 * which runs the step at once when already on the UI thread and posts it otherwise.
 */
package app.tracks.actions;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** After the delete from a song's sheet: takes the deleted rows out of the songs list and closes the sheet, on the UI thread. */
public final class TracksDeletedCallback extends Lambda implements Function0 {
    public final TracksAdapter owner;
    public final ArrayList<Integer> positions;
    public final BottomSheetDialog dialog;

    public TracksDeletedCallback(TracksAdapter owner, ArrayList<Integer> positions, BottomSheetDialog dialog) {
        super(0);
        this.owner = owner;
        this.positions = positions;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        owner.activity.runOnUiThread(new helpers.UiThreadStep(positions, owner, dialog));
        return Unit.INSTANCE;
    }
}
