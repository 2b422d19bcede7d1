/*
 * Click listener that captures a folder adapter, a folder, a bottom sheet dialog and a name when
 * built, and on each click passes all four unchanged to LoadFolderTracksTask on the background
 * executor.
 */
package app.tracks.actions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import helpers.BackgroundExecutor;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistNameClickListener implements View.OnClickListener {

    public final FolderAdapter adapter;

    public final String folder;

    public final BottomSheetDialog dialog;

    public final String name;

    public PlaylistNameClickListener(FolderAdapter adapter, String folder, BottomSheetDialog dialog, String name) {
        this.adapter = adapter;
        this.folder = folder;
        this.dialog = dialog;
        this.name = name;
    }

    /**
     * The null checks run at click time, not at construction. The click only schedules
     * LoadFolderTracksTask, so onClick returns before any loading happens.
     */
    @Override
    public final void onClick(View view) {
        FolderAdapter adapter = this.adapter;
        String folder = this.folder;
        BottomSheetDialog dialog = this.dialog;
        String name = this.name;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(folder, "$folder");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(name, "$name");
        // Every click queues a new task with the same four values; nothing here dismisses the
        // dialog or guards against repeated clicks.
        BackgroundExecutor.execute(new LoadFolderTracksTask(adapter,folder,dialog,name));


    }
}
