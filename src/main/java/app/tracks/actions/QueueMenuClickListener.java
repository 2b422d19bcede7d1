/*
 * Acts on a menu click for one queue track. The action code, adapter, track and open menu sheet
 * are fixed when the listener is built, and each click runs one branch. Adding to the queue and
 * deleting both pass the menu sheet on to their follow-up actions, while the playlist branch opens
 * a second sheet of its own.
 */
package app.tracks.actions;

import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.List;

import app.clicks.ClickHandler;

import app.playback.TrackOperations;

import app.ui.dialogs.ConfirmationDialog;

import app.util.MiscUtils;

import helpers.BackgroundExecutor;

import musicplayer.audioplayer.mp3player.musicapps.R;

import kotlin.jvm.internal.Intrinsics;

import models.Track;

/**
 * One listener for a track's menu. action 0 puts the track next in the queue, 1 opens the
 * add-to-playlist sheet, and any other value opens ConfirmationDialog.
 */
public final class QueueMenuClickListener
implements View.OnClickListener {
    public final int action;
    public final QueueAdapterHost owner;
    public final Track track;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 return, so the code after the switch is the path for every other action
        // value.
        switch (action) {
            case 0: {
                QueueAdapterHost adapter = this.owner;
                Track track = this.track;
                BottomSheetDialog dialog = this.dialog;
                // These checks throw if the listener was built with a null owner, track or dialog.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(track, "$track");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The track is wrapped in a one-element list for the list-based queue call. The
                // action built from the adapter and the dialog is passed along as its completion
                // step.
                TrackOperations.insertNextInQueue(adapter.activity, MiscUtils.toSingletonList(track), new FinishHostActModeAndDismissAction(adapter, dialog));
                // The toast appears immediately. It does not wait for the insert's completion
                // callback.
                Toast.makeText(adapter.activity, adapter.resources.getString(R.string.codding_add_to_queue), Toast.LENGTH_SHORT).show();
                return;
            }
            // The new sheet is shown at once while playlists load on BackgroundExecutor.
            // LoadQueuePlaylistsTask fills the list afterwards.
            case 1: {
                QueueAdapterHost adapter = this.owner;
                Track track = this.track;
                BottomSheetDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(track, "$track");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // The click parameter is reused to hold the inflated sheet layout, which is
                // inflated without a parent.
                view = adapter.inflater.inflate(R.layout.bottom_sheet_add_playlist, null);
                BottomSheetDialog playlistSheet = new BottomSheetDialog(adapter.activity);
                ConstraintLayout newPlaylistLayout = (ConstraintLayout)view.findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions);
                MyRecyclerView playlistsList = (MyRecyclerView)view.findViewById(R.id.playlists_list_new);
                // This handler gets the new playlist sheet, not the menu sheet.
                newPlaylistLayout.setOnClickListener(new ClickHandler(adapter, playlistSheet));
                playlistSheet.setContentView(view);
                // The task gets the inflated root, its list view, the track and the new sheet.
                BackgroundExecutor.execute(new LoadQueuePlaylistsTask(adapter, view, playlistsList, track, playlistSheet));
                playlistSheet.show();
                return;
            }
        }
        QueueAdapterHost adapter = this.owner;
        Track track = this.track;
        BottomSheetDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(track, "$track");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        List list = MiscUtils.toSingletonList(track);
        // The dialog object isn't kept. SkipAndDeleteTracksAction, holding the one-track list, the
        // adapter and the menu sheet, carries the delete path.
        new ConfirmationDialog(adapter.activity, null, 0, 0, 0, false, new SkipAndDeleteTracksAction(list, adapter, dialog), 62);
    }

    /**
     * The parameter order puts the action code last.
     */
    public QueueMenuClickListener(QueueAdapterHost owner, Track track, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.track = track;
        this.dialog = dialog;
    }
}
