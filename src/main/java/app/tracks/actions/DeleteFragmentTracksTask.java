/*
 * Zero-argument callback owned by TracksFragment. When invoked, it resolves each given track to
 * the index of the first fragment track with the same id, and then calls deleteTracks.
 * FragmentTracksDeletedCallback receives the indices and the sheet.
 */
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
public final class DeleteFragmentTracksTask extends Lambda implements Function0 {
    public final List<Track> tracks;
    public final TracksFragment owner;
    /**
     * The sheet is only carried through to the completion callback.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public DeleteFragmentTracksTask(List<Track> tracks, TracksFragment fragment, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        super(0);
        this.tracks = tracks;
        this.owner = fragment;
        this.sheet = sheet;
    }

    @Override
    public Object invoke() {
        ArrayList<Integer> positions = new ArrayList<>();
        for (Track track : this.tracks) {
            // position stays -1 unless a match sets it, so a track that is not found adds no
            // entry.
            int position = -1;
            int index = 0;
            Iterator<Track> it = this.owner.tracks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else {
                    Track next = it.next();
                    // The instanceof check also skips null entries, which still count toward the
                    // index.
                    if (next instanceof Track && next.getId() == track.getId()) {
                        position = index;
                        // Breaking at the first match means duplicate ids in the list never yield
                        // a second index.
                        break;
                    } else {
                        index++;
                    }
                }
            }
            if (position != -1) {
                // The indices follow the order of tracks, not ascending order.
                positions.add(Integer.valueOf(position));
            }
        }
        TracksFragment fragment = this.owner;
        // The positions and the sheet go to FragmentTracksDeletedCallback, which is passed to deleteTracks
        // as its callback.
        TrackOperations.deleteTracks(fragment.activity, this.tracks, new FragmentTracksDeletedCallback(fragment, positions, this.sheet));
        return Unit.INSTANCE;
    }
}
