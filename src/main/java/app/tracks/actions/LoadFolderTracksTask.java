/*
 * Runs as a no-argument Kotlin function that reads the tracks of one folder through AppConfig on
 * whatever thread invokes it, then hands the outcome to the activity's UI thread. An empty folder
 * gets the UiThreadStep with the adapter, activity and sheet. A non-empty one gets TracksRunnable,
 * which also receives the track list and the title.
 */
package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.ui.actions.ActivityHost;

import app.playback.AppConfig;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import models.Track;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Looks up tracks by folderName. If none are found it posts the UiThreadStep that closes the sheet; otherwise it
 * posts TracksRunnable with the tracks and title.
 */
public final class LoadFolderTracksTask
extends Lambda
implements Function0 {
    public final FolderAdapter owner;
    public final String folderName;
    public final BottomSheetDialog dialog;
    public final String title;

    @Override
    public Object invoke() {
        List<Track> tracks = AppConfig.getFolderTracks(this.owner.activity, this.folderName);
        FolderAdapter folderAdapter = this.owner;
        ActivityHost activity = folderAdapter.activity;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        String title = this.title;
        // A null result throws here instead of being treated as empty.
        Intrinsics.checkNotNull(tracks);
        if (tracks.isEmpty()) {
            // Nothing here changes the sheet directly. Both outcomes run later on the UI thread,
            // so invoke returns before the sheet is touched.
            folderAdapter.activity.runOnUiThread(new helpers.UiThreadStep(folderAdapter, activity, bottomSheetDialog));
        } else {
            // The same list object returned by the lookup is passed on, not a copy of it.
            folderAdapter.activity.runOnUiThread(new TracksRunnable(folderAdapter, tracks, title, activity, bottomSheetDialog));
        }
        return Unit.INSTANCE;
    }

    public LoadFolderTracksTask(FolderAdapter owner, String folderName, BottomSheetDialog dialog, String title) {
        super(0);
        this.owner = owner;
        this.folderName = folderName;
        this.dialog = dialog;
        this.title = title;
    }
}
