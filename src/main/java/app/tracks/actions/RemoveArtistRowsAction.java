package app.tracks.actions;

import java.util.ArrayList;


public final class RemoveArtistRowsAction extends x9.j_2 implements w9.a_2 {
    public final ArrayList<Integer> positions;

    public final ArtistsAdapter owner;

    public RemoveArtistRowsAction(ArtistsAdapter adapter, ArrayList<Integer> positions) {
        super(0);
        owner = adapter;
        this.positions = positions;
    }

    @Override
    public final Object b() {
        owner.activity.runOnUiThread(new PlaylistTask(positions, owner));
        return n9.k_2.a;
    }
}
