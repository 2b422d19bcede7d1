package app.tracks.actions;

import java.util.ArrayList;

import app.playback.TrackOperations;
import app.tasks.TaskRunnable;
import models.Album;

/**
 * Confirmed delete of the albums tab: deletes the tracks of the selected albums, then takes the
 * albums' rows out of the list on the UI thread.
 */
public final class DeleteSelectedAlbumsTask extends x9.j_2 implements w9.a_2 {
    public final AlbumsAdapter owner;

    public DeleteSelectedAlbumsTask(AlbumsAdapter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object b() {
        ArrayList<Integer> positions = new ArrayList<>();
        for (Album album : owner.getSelectedAlbums()) {
            int position = owner.items.indexOf(album);
            if (position != -1) {
                positions.add(position);
            }
        }
        TrackOperations.deleteTracks(owner.activity, owner.getSelectedTracks(), () -> {
            owner.activity.runOnUiThread(new TaskRunnable(positions, owner));
            return kotlin.Unit.INSTANCE;
        });
        return n9.k_2.a;
    }
}
