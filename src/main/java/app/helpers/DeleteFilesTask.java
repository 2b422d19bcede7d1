/*
 * A no-argument function object. When invoked, it deletes each listed file from disk, removes that
 * path's row from the audio media store, and passes one Boolean to callback. Extending Lambda with
 * arity 0 lets Kotlin code call it like a () -> Any function. The deletion runs on whatever thread
 * calls invoke.
 */
package app.helpers;

import android.app.Activity;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import app.files.FileItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Deletes the given files from the device and from the media store, then reports to callback
 * whether every file went. Folders are only deleted when allowDeleteFolder is set.
 */
public final class DeleteFilesTask extends Lambda implements Function0 {
    public final Activity activity;
    public final ArrayList<FileItem> files;
    public final boolean allowDeleteFolder;
    public final Function1<Object, ?> callback;

    public DeleteFilesTask(Activity activity, ArrayList<FileItem> files, boolean allowDeleteFolder, Function1<Object, ?> callback) {
        super(0);
        this.activity = activity;
        this.files = files;
        this.allowDeleteFolder = allowDeleteFolder;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        boolean deletedAll = true;
        for (FileItem item : files) {
            File file = new File(item.path);
            // A blocked folder counts as a failure but does not stop the loop, so the files after
            // it are still deleted.
            if (file.isDirectory() && !allowDeleteFolder) {
                deletedAll = false;
                continue;
            }
            // A file already gone also counts as deleted, so its media store row is still removed,
            // matched on the DATA path. File.delete does not remove a non-empty folder, so such a
            // folder ends as a failure.
            if (file.delete() || !file.exists()) {
                activity.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Audio.Media.DATA + " = ?", new String[]{item.path});
            } else {
                deletedAll = false;
            }
        }
        // One file left behind makes the result false: two deleted and one failed gives false. An
        // empty list gives true.
        callback.invoke(deletedAll);
        return Unit.INSTANCE;
    }
}
