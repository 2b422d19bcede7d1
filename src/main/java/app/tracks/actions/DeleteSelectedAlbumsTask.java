/*
 * Zero-argument callback for deleting albums. It takes the list index of each selected album,
 * deletes the selected tracks and, when deletion completes, posts TaskRunnable with those indices
 * to the UI thread.
 */
package app.tracks.actions;

import java.util.ArrayList;

import app.playback.TrackOperations;
import app.tasks.TaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Album;

/**
 * Confirmed delete of the albums tab: deletes the tracks of the selected albums, then takes the
 * albums' rows out of the list on the UI thread.
 */
public final class DeleteSelectedAlbumsTask extends Lambda implements Function0 {
    public final AlbumsAdapter owner;

    public DeleteSelectedAlbumsTask(AlbumsAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ArrayList<Integer> positions = new ArrayList<>();
        for (Album album : owner.getSelectedAlbums()) {
            // indexOf compares with Album.equals, so it finds the first equal album. It returns -1
            // when none is equal.
            int position = owner.items.indexOf(album);
            if (position != -1) {
                positions.add(position);
            }
        }
        // The completion lambda can run on any thread, so the row update is handed to
        // runOnUiThread. The positions list is captured as it stood before the delete.
        TrackOperations.deleteTracks(owner.activity, owner.getSelectedTracks(), () -> {
            owner.activity.runOnUiThread(new TaskRunnable(positions, owner));
            return kotlin.Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
