package app.tracks.actions;

import java.util.ArrayList;

import app.tasks.TaskRunnable;

/** After the delete: takes the deleted tracks' rows out of the album's track list on the UI thread. */
public final class DetailTracksRemovedCallback extends x9.j_2 implements w9.a_2 {
    public final AlbumTracksAdapter owner;
    public final ArrayList<Integer> positions;

    public DetailTracksRemovedCallback(AlbumTracksAdapter owner, ArrayList<Integer> positions) {
        super(0);
        this.owner = owner;
        this.positions = positions;
    }

    @Override
    public Object b() {
        owner.activity.runOnUiThread(new TaskRunnable(positions, owner));
        return n9.k_2.a;
    }
}
