/*
 * Callback for deleting the tracks checked in a TracksAdapter from a playlist. invoke does the
 * lookup and calls the DAO delete on the calling thread. It hands the on-screen removal to
 * RemoveListPositionsRunnable with mode 1 through runOnUiThread, so the index list is built before
 * either the data or the rows change.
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
 * Background step: finds each checked track's index in owner.tracks by id, deletes the checked
 * tracks' playlist rows, posts the default event, then removes those rows on the UI thread.
 */
public final class RemoveCheckedFromPlaylistTask extends Lambda implements Function0 {
    public final TracksAdapter owner;

    public RemoveCheckedFromPlaylistTask(final TracksAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ArrayList<Integer> positions = new ArrayList<Integer>();
        // Read once; the same list drives both the index search and the delete, so the two stay in
        // step.
        List<Track> checkedTracks = owner.getCheckedTracks();
        TracksAdapter adapter = owner;
        Iterator trackIterator = checkedTracks.iterator();

        while(trackIterator.hasNext()) {
            Track itemTrack = (Track)trackIterator.next();
            // Indices follow getCheckedTracks order and may be unsorted. Checked tracks not in
            // owner.tracks add no index, and a repeated id always maps to its first match.
            Iterator iterator = adapter.tracks.iterator();
            // Example: owner.tracks ids [4,6,9] and checked ids [9,2,4] give positions [2,0],
            // because 2 is not in the list.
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

                itemPosition = -1;
                break;
            }

            if (itemPosition != -1) {
                positions.add(itemPosition);
            }
        }

        // The whole checked list is deleted, including tracks that found no row in owner.tracks.
        AppConfig.getPlaylistItemDao(owner.activity).deleteItems(checkedTracks);
        // The event is posted before the rows are removed on screen.
        EventPoster.post(EventFactory.getDefault());
        owner.activity
                .runOnUiThread(
                        new RemoveListPositionsRunnable(
                                positions, owner,1
                        )
                );
        return Unit.INSTANCE;
    }


}
