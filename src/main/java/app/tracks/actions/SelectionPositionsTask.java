package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import models.Track;
import app.playback.TrackOperations;
import kotlin.Unit;
import musicplayer.audioplayer.mp3player.musicapps.fragments.TracksFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Fragment version of the position lookup. It finds each track's row in the fragment's list by id,
 * then deletes the tracks.
 */
public final class SelectionPositionsTask extends Lambda implements Function0 {
    public final List<Track> tracks;
    public final TracksFragment owner;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public SelectionPositionsTask(List<Track> tracks, TracksFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        super(0);
        this.tracks = tracks;
        this.owner = fragment;
        this.sheet = sheet;
    }

    @Override
    public Object invoke() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (Track track : this.tracks) {
            int i = -1;
            int indexOf = 0;
            Iterator<Track> it = this.owner.tracks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else {
                    Track next = it.next();
                    // The instanceof check also skips null entries, which still count toward the
                    // index.
                    if (next instanceof Track && next.getId() == track.getId()) {
                        i = indexOf;
                        break;
                    } else {
                        indexOf++;
                    }
                }
            }
            if (i != -1) {
                arrayList.add(Integer.valueOf(i));
            }
        }
        TracksFragment fragment = this.owner;
        // The positions and the sheet go to SelectionUpdateTask, which is passed to deleteTracks
        // as its callback.
        TrackOperations.deleteTracks(fragment.activity, this.tracks, new SelectionUpdateTask(fragment, arrayList, this.sheet));
        return Unit.INSTANCE;
    }
}
