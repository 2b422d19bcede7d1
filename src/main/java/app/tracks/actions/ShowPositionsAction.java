package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ShowPositionsAction extends x9.j_2 implements w9.a_2 {
    public final SearchResultsAdapter host;
    public final ArrayList<Integer> positions;
    public final BottomSheetDialog sheet;

    public ShowPositionsAction(SearchResultsAdapter searchResultsAdapter, ArrayList<Integer> arrayList, BottomSheetDialog bottomSheetDialog) {
        super(0);
        this.host = searchResultsAdapter;
        this.positions = arrayList;
        this.sheet = bottomSheetDialog;
    }

    @Override
    public final Object b() {
        SearchResultsAdapter host = this.host;
        Activity context = host.activity;
        ArrayList<Integer> positions = this.positions;
        BottomSheetDialog sheet = this.sheet;
        // Positions, adapter and sheet go to a runnable posted with runOnUiThread. Their view and
        // dialog changes happen on the UI thread whichever thread calls b().
        context.runOnUiThread(new helpers.UiThreadStep(positions, host, sheet));
        return n9.k_2.a;
    }
}
