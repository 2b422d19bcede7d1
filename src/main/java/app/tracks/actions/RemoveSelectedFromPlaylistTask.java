/*
 * For a SelectionTracksAdapter, maps each selected track to its index in adapter.tracks by id. It
 * then deletes the selected tracks through the playlist item DAO, posts the default event, and
 * hands the indices to a mode 2 RemoveSelectionRowsRunnable on the UI thread. The indices are
 * worked out before the runnable trims adapter.tracks, so they still point at the right rows.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.playback.AppConfig;
import app.ui.actions.EventPoster;
import events.EventFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

/**
 * Same flow as RemoveCheckedFromPlaylistTask but driven by getSelectedTracks: it finds each selected track's
 * index, deletes the selection's playlist rows, posts the default event, then removes rows on the UI
 * thread.
 */
public final class RemoveSelectedFromPlaylistTask extends Lambda implements Function0 {
    public final SelectionTracksAdapter owner;

    public RemoveSelectedFromPlaylistTask(final SelectionTracksAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ArrayList<Integer> positions = new ArrayList<Integer>();
        // Taken once, so the index search and the DAO delete see the same tracks.
        List<Track> selectedTracks = owner.selectedTracks();
        SelectionTracksAdapter adapter = owner;
        Iterator trackIterator = selectedTracks.iterator();

        while(trackIterator.hasNext()) {
            Track itemTrack = (Track)trackIterator.next();
            // Indices follow selection order and may be unsorted. Tracks missing from
            // adapter.tracks add no index, and a repeated id maps to its first match.
            Iterator iterator = adapter.tracks.iterator();
            int index = 0;

            int itemPosition;
            while (true) {
                if (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (!(((Track) next).getId() == itemTrack.getId())) {
                        ++index;
                        continue;
                    }

                    itemPosition = index;
                    break;
                }

                // Reached only when the iterator runs out. For example, ids [10, 20] with a
                // selected id 30 give -1, which adds nothing.
                itemPosition = -1;
                break;
            }

            if (itemPosition != -1) {
                // Autoboxed to Integer; the runnable later unboxes it and removes by index.
                positions.add(itemPosition);
            }
        }
        AppConfig.getPlaylistItemDao(owner.activity).deleteItems(selectedTracks);
        // Posted before the row removal is handed to the UI thread.
        EventPoster.post(EventFactory.getDefault());
        owner.activity
                .runOnUiThread(
                new RemoveSelectionRowsRunnable(
                        positions, owner, 2
                )
        );

        return Unit.INSTANCE;
    }

}
