/*
 * Zero-argument callback whose invoke returns at once after queuing work on BackgroundExecutor.
 * The queued work scans the adapter's mixed items for each track, calls deleteTracks and passes
 * the indices and the dialog to RemoveSearchRowsAction.
 */
package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import models.ListItem;
import app.playback.TrackOperations;
import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

/**
 * Delete confirmed from a search result's options sheet: off the UI thread, finds the rows of the
 * tracks, deletes the tracks, then RemoveSearchRowsAction updates those rows and the sheet.
 */
public final class DeleteSearchResultTracksAction extends Lambda implements Function0 {
    public final List<Track> tracks;
    public final SearchResultsAdapter adapter;
    public final BottomSheetDialog dialog;

    public DeleteSearchResultTracksAction(List<Track> tracks, SearchResultsAdapter adapter, BottomSheetDialog dialog) {
        super(0);
        this.tracks = tracks;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        // Because the lookup runs later on the executor, adapter.items is read at that time, not
        // when invoke was called.
        BackgroundExecutor.execute(() -> {
            ArrayList<Integer> positions = new ArrayList<>();
            for (Track track : tracks) {
                int i = 0;
                for (ListItem item : adapter.items) {
                    // Only Track items with the same getId match. The loop breaks at the first
                    // one, so each track adds at most one index and a missing track adds none.
                    if (item instanceof Track && ((Track) item).getId() == track.getId()) {
                        positions.add(i);
                        break;
                    }
                    // Every item advances i, headers included, so for [header, A] track A gets 1.
                    i++;
                }
            }
            TrackOperations.deleteTracks(adapter.activity, tracks, new RemoveSearchRowsAction(adapter, positions, dialog));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
