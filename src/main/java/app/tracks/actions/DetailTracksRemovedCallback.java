package app.tracks.actions;

import java.util.ArrayList;
import java.util.Collections;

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
        owner.activity.runOnUiThread(() -> {
            // Highest first, so removing one row does not shift the next ones.
            Collections.sort(positions, Collections.reverseOrder());
            for (int position : positions) {
                owner.listItems.remove(position);
            }
            owner.removeSelectedItems(positions);
        });
        return n9.k_2.a;
    }
}
