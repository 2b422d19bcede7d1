/*
 * Click handler built for one search result and its bottom sheet; the mode fixed at construction
 * picks the action. Mode 0 inserts the track next in the queue through TrackOperations and shows
 * the add-to-queue toast. Any other mode builds a ConfirmationDialog whose action is a
 * DeleteSearchResultTracksAction for that track.
 */
package app.tracks.actions;

import android.view.View;
import android.widget.Toast;
import models.Track;
import app.playback.TrackOperations;
import app.ui.dialogs.ConfirmationDialog;
import app.util.MiscUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.List;
import musicplayer.audioplayer.mp3player.musicapps.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Menu click for one search result. Mode 0 queues the track; any other mode opens the playlist
 * picker for it. Both paths pass the track as a one-item list.
 */
public final class SearchResultMenuClickListener implements View.OnClickListener {
    public final Track track;
    public final SearchResultsAdapter owner;
    public final BottomSheetDialog dialog;
    public final int mode;

    public SearchResultMenuClickListener(SearchResultsAdapter owner, Track track, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.track = track;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The clicked view is not used; only the stored fields decide what happens.
        switch (mode) {
            case 0: {
                SearchResultsAdapter adapter = this.owner;
                final Track track = this.track;
                final BottomSheetDialog dialog = this.dialog;
                // These checks throw if the adapter, track or sheet is null, before any queue or
                // dialog work.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(track, "$track");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The toast is shown straight after this call returns, not from the
                // FinishSearchResultsActModeAndDismissAction callback.
                TrackOperations.insertNextInQueue(adapter.activity, MiscUtils.toSingletonList(track), new FinishSearchResultsActModeAndDismissAction(adapter, dialog));
                Toast.makeText(adapter.activity, adapter.resources.getString(R.string.codding_add_to_queue), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                SearchResultsAdapter adapter = this.owner;
                final Track track = this.track;
                final BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(track, "$track");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The single track is wrapped in a list, the form DeleteSearchResultTracksAction
                // takes.
                List list = MiscUtils.toSingletonList(track);
                // The dialog is not stored. DeleteSearchResultTracksAction carries the list, adapter and
                // sheet for whatever is chosen.
                new ConfirmationDialog(adapter.activity, null, 0, 0, 0, false, new DeleteSearchResultTracksAction(list, adapter, dialog), 62);
                return;
            }
        }
    }
}
