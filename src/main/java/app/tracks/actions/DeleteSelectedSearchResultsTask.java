/*
 * Deletes the tracks selected in search results and reports their row indexes to
 * SearchResultsDeletedCallback. The search list mixes Track items with other ListItem entries, so
 * matching compares Track ids while positions count every entry. Deletion goes through
 * TrackOperations.deleteTracks with the adapter's activity.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import models.ListItem;

import app.playback.TrackOperations;

import kotlin.Unit;

import models.Track;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * For each selected track, finds the first Track item in items with the same id. Non-Track items
 * still advance the index, so positions count every list entry.
 * The selected tracks are then deleted, and SearchResultsDeletedCallback takes out those rows.
 */
public final class DeleteSelectedSearchResultsTask
extends Lambda
implements Function0 {
    /**
     * Source of the selection, of the items that are searched and of the activity, all read at
     * invoke time.
     */
    public final SearchResultsAdapter owner;

    @Override
    public Object invoke() {
        ArrayList<Integer> positions = new ArrayList<>();
        List<Track> selectedTracks = this.owner.getSelectedTracks();
        SearchResultsAdapter searchResultsAdapter = this.owner;
        for (Track track : selectedTracks) {
            Iterator<ListItem> iterator = searchResultsAdapter.items.iterator();
            int index = 0;
            // position of the first listed track with the same id; tracks not in the list are skipped
            while (true) {
                if (iterator.hasNext()) {
                    ListItem listItem = iterator.next();
                    // Example: items [header, track id 3, track id 9] and a selected id 9 give
                    // index 2, since the header counts. If two entries share id 9, only the first
                    // one's index is recorded.
                    if (!(listItem instanceof Track && ((Track)listItem).getId() == track.getId())) {
                        index++;
                        continue;
                    }
                } else {
                    // -1 marks a track not in the list. It is dropped below.
                    index = -1;
                }
                if (index != -1) {
                    positions.add(Integer.valueOf(index));
                }
                break;
            }
        }
        // Positions are gathered before deletion, so they match the list as it was before any
        // removal.
        TrackOperations.deleteTracks(searchResultsAdapter.activity, selectedTracks, new SearchResultsDeletedCallback(searchResultsAdapter, positions));
        return Unit.INSTANCE;
    }

    public DeleteSelectedSearchResultsTask(SearchResultsAdapter searchResultsAdapter) {
        super(0);
        this.owner = searchResultsAdapter;
    }
}
