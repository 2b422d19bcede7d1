package app.tracks.actions;

import java.util.ArrayList;

import adapters.BaseFolderAdapter;

public final class ShowIdsAction extends x9.j_2 implements w9.a_2 {
    public final ArrayList<Integer> ids;

    public final ArtistsAdapter owner;

    public ShowIdsAction(ArtistsAdapter artistsadapter, ArrayList<Integer> arraylist) {
        super(0);
        owner = artistsadapter;
        ids = arraylist;
    }

    @Override
    public final Object b() {
        Object obj = owner;
        (((BaseFolderAdapter) obj).activity).runOnUiThread(new PlaylistTask(ids, owner));
        return n9.k_2.a;
    }
}
