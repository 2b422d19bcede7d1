package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import models.ListItem;
import models.Track;
import app.playback.TrackOperations;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Looks up each track's adapter position by id before the tracks are deleted, while positions
 * still match the list.
 */
public final class CollectPositionsTask extends x9.j_2 implements w9.a_2 {

    public final List<Track> tracks;

    public final AlbumsTracksAdapter host;

    public final BottomSheetDialog dialog;

    @Override
    public Object b() {
        ArrayList<Integer> positions = new ArrayList<>();
        List<Track> tracks = this.tracks;
        AlbumsTracksAdapter host = this.host;
        for (Track track : tracks) {
            Iterator<ListItem> iterator = host.items.iterator();
            // i counts every ListItem, not only tracks, so it is an adapter position. For items
            // [header, A, ad, B], B gets 3.
            int i = 0;
            while (true) {
                if (iterator.hasNext()) {
                    ListItem item = iterator.next();
                    if (item instanceof Track) {
                        Track it = (Track) item;
                        if (it.getId() == track.getId()) {
                            break;
                        }
                    }
                    i++;
                    continue;
                } else {
                    // A track that is not found is skipped. With duplicate ids, only the first
                    // match counts.
                    i = -1;
                }
                break;
            }
            if (i != -1) {
                positions.add(i);
            }
        }
        AlbumsTracksAdapter host1 = this.host;
        TrackOperations.deleteTracks(host1.activity, tracks, new NotifyPositionsTask(host1, positions, dialog));
        return n9.k_2.a;
    }

    public CollectPositionsTask(List<Track> tracks, AlbumsTracksAdapter host, BottomSheetDialog dialog) {
        super(0);
        this.tracks = tracks;
        this.host = host;
        this.dialog = dialog;
    }
}
