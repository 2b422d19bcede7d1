package app.tracks.actions;

import java.util.ArrayList;

import adapters.BaseFolderAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowIdsAction extends Lambda implements Function0 {
    public final ArrayList<Integer> ids;

    public final ArtistsAdapter owner;

    public ShowIdsAction(ArtistsAdapter artistsadapter, ArrayList<Integer> arraylist) {
        super(0);
        owner = artistsadapter;
        ids = arraylist;
    }

    @Override
    public final Object invoke() {
        Object obj = owner;
        (((BaseFolderAdapter) obj).activity).runOnUiThread(new PlaylistTask(ids, owner));
        return Unit.INSTANCE;
    }
}
