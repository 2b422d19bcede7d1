/*
 * Runnable for the artists tab adapter with two modes, chosen by the constructor used. Mode 0
 * builds the add-to-playlist bottom sheet for the selected tracks, loads the playlists on the
 * background executor, shows the sheet and ends the action mode. Mode 1 sorts the removed row
 * positions in descending order, tells the adapter to remove those rows, and then removes the same
 * indexes from the adapter's items list. Positions past the end of that list are skipped.
 */
package app.tracks.actions;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.actions.OwnerClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.simplemobiletools.commons.views.MyRecyclerView;
import helpers.BackgroundExecutor;
import models.Track;

import java.util.ArrayList;
import java.util.Iterator;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

/**
 * The constructor used picks the mode: 0 (tracks) opens the add-to-playlist sheet, 1 (positions)
 * drops removed rows. Both branches are meant to run on the UI thread.
 */
public final class ArtistsTabUiStep implements Runnable {
    /**
     * Raw list: it holds Track objects in mode 0 and Integer positions in mode 1, so each branch
     * casts it to the type it expects.
     */
    public final ArrayList items;
    public final ArtistsAdapter owner;
    /**
     * Set only by the constructors: 0 for the tracks constructor and 1 for the positions
     * constructor.
     */
    public final int mode;
    @Override
    public final void run() {
        if (this.mode != 0){
            // In mode 1, items holds Integer positions, so the raw list is read as positions here.
            ArrayList<Integer> positions = this.items;
            ArtistsAdapter adapter = this.owner;

            // Highest positions first, so removing one does not shift the ones still to come
            kotlin.collections.CollectionsKt.sortWith(positions, kotlin.comparisons.ComparisonsKt.reverseOrder());
            // The adapter rows are removed first, using the sorted positions, and then the backing
            // list is trimmed with the same order.
            adapter.removeSelectedItems(positions);
            final Iterator<Integer> iterator = positions.iterator();
            while (iterator.hasNext()) {
                // Example: positions 1, 5 and 3 with four items become 5, 3, 1; index 5 is
                // skipped, then indexes 3 and 1 are removed, leaving two items.
                final int positionToRemove = iterator.next();
                // A position at or past the end of the list is skipped rather than throwing.
                if (adapter.items.size() > positionToRemove) {
                    adapter.items.remove(positionToRemove);
                }
            }
        }else{
            ArtistsAdapter adapter = this.owner;
            ArrayList<Track> allSelectedTracks = this.items;
            // Inflated with no parent, so the sheet's layout parameters come from setContentView.
            final View sheetView = adapter.inflater.inflate(R.layout.bottom_sheet_add_playlist, null);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(adapter.activity);
            final ConstraintLayout newPlaylistLayout =(ConstraintLayout)sheetView.findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions);
            final FastScroller playlistFastScroller =(FastScroller)sheetView.findViewById(R.id.playlists_fastscroller_new);
            final MyRecyclerView recyclerView =(MyRecyclerView) sheetView.findViewById(R.id.playlists_list_new);
            // Tapping the new-playlist row goes to OwnerClickListener with this adapter.
            newPlaylistLayout.setOnClickListener(new OwnerClickListener(adapter));
            bottomSheetDialog.setContentView(sheetView);
            // The playlist list is filled on a background thread. The sheet is shown and the
            // action mode ended without waiting for that fill.
            BackgroundExecutor.execute(new LoadArtistPlaylistsTask(adapter,sheetView,recyclerView,playlistFastScroller,allSelectedTracks,bottomSheetDialog));
            bottomSheetDialog.show();
            // Ends the selection mode as soon as the sheet is shown, before a playlist has been
            // picked.
            adapter.finishActMode();
        }

    }

    /**
     * Mode 0: the list holds the tracks to add to a playlist.
     */
    public ArtistsTabUiStep(ArtistsAdapter adapter, ArrayList<Track> allSelectedTracks) {
        this.mode = 0;
        this.owner = adapter;
        this.items = allSelectedTracks;
    }
    /**
     * Mode 1: the list holds the adapter positions to remove.
     */
    public ArtistsTabUiStep(ArrayList<Integer> positions, ArtistsAdapter adapter) {
        this.mode = 1;
        this.items = positions;
        this.owner = adapter;
    }
}
