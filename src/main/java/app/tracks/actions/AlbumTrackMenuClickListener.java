/*
 * Click handler for a track's bottom sheet, with its behaviour fixed by the mode given at
 * construction. Mode 0 sends a one-item list with the track to TrackOperations.insertNextInQueue,
 * along with a DismissAlbumTracksSheetAction for the adapter and sheet, then shows a toast. Any
 * other mode builds a ConfirmationDialog and passes it a StartSheetTracksDeleteTask for the
 * adapter, that list and the sheet.
 */
package app.tracks.actions;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import models.Track;
import app.playback.TrackOperations;
import app.ui.dialogs.ConfirmationDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * Bottom-sheet click handler for one track. Mode 0 queues the track, and any other mode value
 * opens the playlist dialog.
 */
public final class AlbumTrackMenuClickListener implements View.OnClickListener {

    /**
     * Only 0 is special-cased; 1, -1 or any other value takes the default branch.
     */
    public final int mode;

    public final AlbumTracksAdapter adapter;

    public final Track track;

    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                AlbumTracksAdapter adapter = this.adapter;
                Track track = this.track;
                BottomSheetDialog dialog = this.dialog;
                // Each check throws if its captured value is null, so a missing adapter, track or
                // sheet stops the click before any queue change or dialog.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(track, "$track");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // DismissAlbumTracksSheetAction receives the adapter and the sheet, so the sheet is closed
                // from that callback, not here.
                TrackOperations.insertNextInQueue(adapter.activity, kotlin.collections.CollectionsKt.listOf(track),
                        new DismissAlbumTracksSheetAction(adapter, dialog));
                // Shown as soon as the call returns, without waiting for the callback.
                Toast.makeText(adapter.activity, adapter.activity.getString(R.string.codding_add_to_queue), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                AlbumTracksAdapter adapter = this.adapter;
                Track track = this.track;
                BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(track, "$track");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Builds the track list with the same call as mode 0.
                List list = kotlin.collections.CollectionsKt.listOf(track);
                // The new dialog is not kept in a field or local; StartSheetTracksDeleteTask
                // reaches it only as a constructor argument.
                new ConfirmationDialog(adapter.activity, null, 0, 0, 0, false,
                        new StartSheetTracksDeleteTask(adapter, list, dialog), 62);
                return;
            }
        }
    }

    /**
     * The arguments arrive in a different order from the fields, with mode last.
     */
    public AlbumTrackMenuClickListener(AlbumTracksAdapter adapter, Track track, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.track = track;
        this.dialog = dialog;
    }
}
