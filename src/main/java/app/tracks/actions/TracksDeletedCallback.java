package app.tracks.actions;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** After the delete from a song's sheet: takes the deleted rows out of the songs list and closes the sheet, on the UI thread. */
public final class TracksDeletedCallback extends x9.j_2 implements w9.a_2 {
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
    public Object b() {
        owner.activity.runOnUiThread(new helpers.UiThreadStep(positions, owner, dialog));
        return n9.k_2.a;
    }
}
