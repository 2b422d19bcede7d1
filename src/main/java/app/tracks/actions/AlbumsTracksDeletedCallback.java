package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Completion step for deleting album tracks. It carries the adapter positions gathered before the
 * deletion, so the UI can be updated afterwards.
 */
public final class AlbumsTracksDeletedCallback extends x9.j_2 implements w9.a_2 {

    public final AlbumsTracksAdapter host;

    public final ArrayList<Integer> positions;

    public final BottomSheetDialog dialog;

    @Override
    public Object b() {
        AlbumsTracksAdapter host = this.host;
        Activity activity = host.activity;
        ArrayList<Integer> positions = this.positions;
        BottomSheetDialog dialog = this.dialog;
        // Posted with runOnUiThread, so the follow-up touches the adapter and dialog on the UI
        // thread.
        activity.runOnUiThread(new androidx.emoji2.text.e_2(positions, host, dialog));
        return n9.k_2.a;
    }

    public AlbumsTracksDeletedCallback(AlbumsTracksAdapter host, ArrayList<Integer> positions, BottomSheetDialog dialog) {
        super(0);
        this.host = host;
        this.positions = positions;
        this.dialog = dialog;
    }
}
