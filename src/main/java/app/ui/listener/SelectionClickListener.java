/*
 * Each instance is bound to one button by its action code and reads activity.tracks as the
 * selection at click time. With a null selection, the queue, playlist and delete paths do nothing.
 * Queueing closes the screen through SelectionFinishLambda. The playlist path builds a bottom
 * sheet whose list is filled off the main thread. Deletion goes through a confirmation dialog.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;

import helpers.BackgroundExecutor;
import logging.AppLog;
import models.Track;
import app.playback.TrackOperations;
import app.tracks.actions.StartSelectionTracksDeleteTask;
import app.tracks.actions.SelectionTracksAdapter;
import app.ui.dialogs.ActionClickListener;
import app.ui.dialogs.ConfirmationDialog;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

/**
 * Click handler for the selection screen. actionType 0 closes it, 1 queues the selection, 2 offers
 * playlists, and any other value opens ConfirmationDialog for the list's adapter.
 */
public final class SelectionClickListener implements View.OnClickListener {

    public final int actionType;
    public final SelectionActivity activity;

    public SelectionClickListener(SelectionActivity activity, int action) {

        this.actionType = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {

        ArrayList<Track> tracks;

        switch (actionType) {

            case 0:


                // Closing needs no selection, so case 0 runs even when activity.tracks is null.
                activity.finish();
                break;

            case 1:


                tracks = activity.tracks;

                if (tracks != null) {

                    try {

                        // The tracks go in after the current one, and SelectionFinishLambda is the
                        // callback that closes the screen. The toast's length 0 is
                        // Toast.LENGTH_SHORT.
                        TrackOperations.insertAllNextInQueue(activity, tracks, new SelectionFinishLambda(activity));
                        Toast.makeText(activity, activity.getResources().getString(R.string.codding_add_to_queue), 0).show();
                    } catch (Throwable e) {

                        // A failure skips the toast and is passed to ResultKt.createFailure.
                        kotlin.ResultKt.createFailure(e);
                    }
                }
                break;

            case 2:


                tracks = activity.tracks;

                // Logs the selection size, or null when there is no selection.
                AppLog.log("Selected Tracks" + (tracks == null ? null : Integer.valueOf(tracks.size())));
                // The selection is read again after logging, and this value is the one used below.
                tracks = activity.tracks;

                if (tracks != null) {

                    // The view is inflated with no parent; the dialog becomes its container
                    // through setContentView.
                    View playListView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_add_playlist, (ViewGroup)null);
                    BottomSheetDialog dialog;

                    dialog = new BottomSheetDialog(activity);

                    ViewGroup createLayout = (ConstraintLayout)playListView.findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions);

                    MyRecyclerView recyclerView = (MyRecyclerView)playListView.findViewById(R.id.playlists_list_new);

                    dialog.setContentView(playListView);
                    // SelectionLoadTask gets the sheet view, its playlist list, the tracks and the
                    // dialog. It runs on BackgroundExecutor, so loading playlists does not block
                    // this click.
                    BackgroundExecutor.execute(new SelectionLoadTask(activity, playListView, recyclerView, tracks, dialog));

                    // The add-new-playlist option gets its own listener holding the same tracks
                    // and dialog. show comes last, after the content and listeners are set.
                    createLayout.setOnClickListener(new ActionClickListener(activity, tracks, dialog));
                    dialog.show();
                }

                break;

            default:


                MyRecyclerView recyclerView = (MyRecyclerView)activity.findCachedView(R.id.allTracks_List);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();

                // Needs an adapter on allTracks_List and a non-null selection. The adapter must be
                // a SelectionTracksAdapter, or the cast throws.
                if (adapter != null) {

                    ArrayList<Track> tracks2 = activity.tracks;

                    if (tracks2 != null) {

                        SelectionTracksAdapter tracksAdapter = (SelectionTracksAdapter)adapter;
                        StartSelectionTracksDeleteTask refresh = new StartSelectionTracksDeleteTask(tracks2, tracksAdapter);

                        // The dialog is built and not kept. StartSelectionTracksDeleteTask carries the tracks
                        // and the adapter into it.
                        new ConfirmationDialog(tracksAdapter.activity, null, 0, 0, 0, false, refresh, 62);
                    }
                }
                break;
        }

    }
}
