package app.tracks.actions;

import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.List;

import app.clicks.ClickHandler;

import app.playback.TrackOperations;

import app.ui.dialogs.PlaylistDialog;

import app.util.MiscUtils;

import helpers.BackgroundExecutor;

import musicplayer.audioplayer.mp3player.musicapps.R;

import kotlin.jvm.internal.Intrinsics;

import models.Track;

/**
 * One listener for a track's menu. action 0 scans the track toward the queue, 1 opens the
 * add-to-playlist sheet, and any other value opens PlaylistDialog.
 */
public final class QueueMenuClickListener
implements View.OnClickListener {
    public final int action;
    public final QueueAdapterHost owner;
    public final Track track;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                QueueAdapterHost queueAdapterHost = this.owner;
                Track track = this.track;
                BottomSheetDialog bottomSheetDialog = this.dialog;
                // These checks throw if any captured value is null.
                Intrinsics.checkNotNullParameter(queueAdapterHost, "this$0");
                Intrinsics.checkNotNullParameter(track, "$track");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
                TrackOperations.scanQueuedTracks(queueAdapterHost.activity, MiscUtils.toSingletonList(track), new DialogDismissAction(queueAdapterHost, bottomSheetDialog));
                // The toast appears immediately. It does not wait for the scan's completion
                // callback. 0 is Toast.LENGTH_SHORT.
                Toast.makeText(queueAdapterHost.activity, queueAdapterHost.resources.getString(R.string.codding_add_to_queue), 0).show();
                return;
            }
            // The new sheet is shown at once while playlists load on BackgroundExecutor.
            // LoadQueueTask fills the list afterwards.
            case 1: {
                QueueAdapterHost queueAdapterHost = this.owner;
                Track track = this.track;
                BottomSheetDialog bottomSheetDialog = this.dialog;
                Intrinsics.checkNotNullParameter(queueAdapterHost, "this$0");
                Intrinsics.checkNotNullParameter(track, "$track");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
                // The clicked view parameter is reused to hold the inflated sheet layout.
                view = queueAdapterHost.inflater.inflate(R.layout.bottom_sheet_add_playlist, null);
                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(queueAdapterHost.activity);
                ConstraintLayout constraintLayout = (ConstraintLayout)view.findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions);
                MyRecyclerView myRecyclerView = (MyRecyclerView)view.findViewById(R.id.playlists_list_new);
                constraintLayout.setOnClickListener(new ClickHandler(queueAdapterHost, bottomSheetDialog2));
                bottomSheetDialog2.setContentView(view);
                BackgroundExecutor.execute(new LoadQueueTask(queueAdapterHost, view, myRecyclerView, track, bottomSheetDialog2));
                bottomSheetDialog2.show();
                return;
            }
        }
        // Reached for every action other than 0 and 1. The dialog instance is not kept.
        QueueAdapterHost queueAdapterHost = this.owner;
        Track track = this.track;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        Intrinsics.checkNotNullParameter(queueAdapterHost, "this$0");
        Intrinsics.checkNotNullParameter(track, "$track");
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$dialog");
        List list = MiscUtils.toSingletonList(track);
        new PlaylistDialog(queueAdapterHost.activity, null, 0, 0, 0, false, new PlaySongsAction(list, queueAdapterHost, bottomSheetDialog), 62);
    }

    public QueueMenuClickListener(QueueAdapterHost owner, Track track, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.track = track;
        this.dialog = dialog;
    }
}
