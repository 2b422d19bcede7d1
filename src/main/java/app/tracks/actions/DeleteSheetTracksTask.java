/*
 * Works on an album track list whose listItems mixes Track entries with other items. Row indexes
 * are computed on the calling thread before deletion. The completion callback is posted to the UI
 * thread, where TaskRunnable gets the indexes and the owner, and the sheet is then dismissed.
 */
package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import models.ListItem;
import app.playback.TrackOperations;
import app.tasks.TaskRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

/**
 * Deletes the tracks of a track sheet in the album track list: finds their rows first, then, once
 * the tracks are deleted, takes those rows out on the UI thread and closes the sheet.
 */
public final class DeleteSheetTracksTask extends Lambda implements Function0 {
    public final List<Track> tracks;
    public final AlbumTracksAdapter owner;
    public final BottomSheetDialog sheet;

    public DeleteSheetTracksTask(List<Track> tracks, AlbumTracksAdapter owner, BottomSheetDialog sheet) {
        super(0);
        this.tracks = tracks;
        this.owner = owner;
        this.sheet = sheet;
    }

    @Override
    public Object invoke() {
        ArrayList<Integer> positions = new ArrayList<>();
        for (Track track : tracks) {
            int index = 0;
            for (ListItem item : owner.listItems) {
                // Non-Track items still advance index. A track with no match adds nothing, and
                // with duplicate ids the break keeps only the first row.
                if (item instanceof Track && ((Track) item).getId() == track.getId()) {
                    positions.add(index);
                    break;
                }
                index++;
            }
        }
        TrackOperations.deleteTracks(owner.activity, tracks, () -> {
            // Posting keeps the row update and the dismiss on the UI thread, whatever thread calls
            // this callback, and the sheet closes only after TaskRunnable has run.
            owner.activity.runOnUiThread(() -> {
                new TaskRunnable(positions, owner).run();
                sheet.dismiss();
            });
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
