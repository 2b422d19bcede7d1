package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RemoveSearchRowsAction extends x9.j_2 implements w9.a_2 {
    public final SearchResultsAdapter host;
    public final ArrayList<Integer> positions;
    public final BottomSheetDialog sheet;

    public RemoveSearchRowsAction(SearchResultsAdapter adapter, ArrayList<Integer> positions, BottomSheetDialog sheet) {
        super(0);
        this.host = adapter;
        this.positions = positions;
        this.sheet = sheet;
    }

    @Override
    public final Object b() {
        SearchResultsAdapter host = this.host;
        Activity context = host.activity;
        ArrayList<Integer> positions = this.positions;
        BottomSheetDialog sheet = this.sheet;
        // Positions, adapter and sheet go to a runnable posted with runOnUiThread. Their view and
        // dialog changes happen on the UI thread whichever thread calls b().
        context.runOnUiThread(new androidx.emoji2.text.e_2(positions, host, sheet));
        return n9.k_2.a;
    }
}
