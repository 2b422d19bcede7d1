/*
 * Used as a zero-argument callback from a track sheet in the artist-albums screen. On invoke it
 * walks the host's mixed item list once for each track, collects the indices of matching Tracks
 * and passes them, with the dialog, to the callback of deleteTracks.
 */
package app.tracks.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import models.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.playback.TrackOperations;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Looks up each track's adapter position by id before the tracks are deleted, while positions
 * still match the list. ArtistAlbumsTracksDeletedCallback gets those positions and the sheet.
 */
public final class DeleteArtistAlbumsSheetTracksTask extends Lambda implements Function0 {

    /**
     * These are the tracks that deleteTracks removes. The lookup only decides which rows are
     * reported.
     */
    public final List<Track> tracks;

    public final ArtistAlbumsTracksAdapter host;

    /**
     * The sheet is not touched here. It is only passed on to ArtistAlbumsTracksDeletedCallback.
     */
    public final BottomSheetDialog dialog;

    @Override
    public Object invoke() {
        ArrayList<Integer> positions = new ArrayList<>();
        List<Track> tracks = this.tracks;
        ArtistAlbumsTracksAdapter host = this.host;
        for (Track track : tracks) {
            Iterator<ListItem> iterator = host.items.iterator();
            // index counts every ListItem, not only tracks, so it is an adapter position. For items
            // [header, A, ad, B], B gets 3.
            int index = 0;
            while (true) {
                if (iterator.hasNext()) {
                    ListItem item = iterator.next();
                    // Only Track items can match. Albums and other entries fall through to
                    // index++.
                    if (item instanceof Track) {
                        Track listed = (Track) item;
                        if (listed.getId() == track.getId()) {
                            break;
                        }
                    }
                    index++;
                    continue;
                } else {
                    // A track that is not found is skipped. With duplicate ids, only the first
                    // match counts.
                    index = -1;
                }
                break;
            }
            if (index != -1) {
                // Positions follow the order of tracks, so they are not sorted. For example,
                // tracks [B, A] over [header, A, B] give [2, 1].
                positions.add(index);
            }
        }
        // The positions are taken before deleteTracks starts, so they still match the host's items
        // at scan time.
        TrackOperations.deleteTracks(host.activity, tracks, new ArtistAlbumsTracksDeletedCallback(host, positions, dialog));
        return Unit.INSTANCE;
    }

    public DeleteArtistAlbumsSheetTracksTask(List<Track> tracks, ArtistAlbumsTracksAdapter host, BottomSheetDialog dialog) {
        super(0);
        this.tracks = tracks;
        this.host = host;
        this.dialog = dialog;
    }
}
