/*
 * Acts as a zero-argument callback for deleting checked rows in a track list. When invoked, it
 * reads the adapter's checked tracks, resolves each one to the index of the first track with the
 * same id in adapter.tracks, and then starts a scoped delete whose completion action receives
 * those indices.
 */
package app.tracks.actions;

import models.Track;
import app.playback.TrackOperations;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Finds each checked track's position in adapter.tracks. It then deletes the checked tracks and
 * hands those positions to RemoveListRowsAction.
 */
public final class DeleteCheckedListTracksTask extends Lambda implements Function0 {
    /**
     * The adapter is read when invoke runs, so the checked set and the list are the ones current
     * at that moment.
     */
    public final TracksAdapter adapter;

    public DeleteCheckedListTracksTask(final TracksAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        // An empty checked list gives empty indices, and the delete is still called with no
        // tracks.
        List<Track> checked = this.adapter.getCheckedTracks();
        final ArrayList<Integer> indices = new ArrayList<Integer>();
        final TracksAdapter adapter = this.adapter;
        for (final Track checkedTrack : checked) {
            // Position of the first listed track with the same id, or -1
            final Iterator<Track> iterator = adapter.tracks.iterator();
            int index = 0;
            while (true) {
                if (iterator.hasNext()) {
                    // For example, tracks [id 4, id 8, id 4] and checked [id 4] give index 0,
                    // because the scan stops at the first match.
                    if (iterator.next().getId() != checkedTrack.getId()) {
                        index++;
                        continue;
                    }
                } else {
                    index = -1;
                }
                // A track not found adds nothing, so indices can be shorter than checked and no
                // longer pairs with it by index.
                if (index != -1) {
                    indices.add(Integer.valueOf(index));
                }
                break;
            }
        }
        final TracksAdapter owner = this.adapter;
        // Positions are collected before the delete is started, while adapter.tracks still lists
        // the checked tracks.
        TrackOperations.deleteTracksScoped(owner.activity, checked, new RemoveListRowsAction(owner, indices));
        return Unit.INSTANCE;
    }
}
