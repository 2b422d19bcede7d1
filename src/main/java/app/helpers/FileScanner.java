package app.helpers;

import android.app.Activity;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import app.files.FileItem;

/**
 * Deletes the given files from the device and from the media store, then reports to callback
 * whether every file went. Folders are only deleted when allowDeleteFolder is set.
 */
public final class FileScanner extends x9.j_2 implements w9.a_2 {
    public final Activity activity;
    public final ArrayList<FileItem> files;
    public final boolean allowDeleteFolder;
    public final w9.l_2<Object, ?> callback;

    public FileScanner(Activity activity, ArrayList<FileItem> files, boolean allowDeleteFolder, w9.l_2<Object, ?> callback) {
        super(0);
        this.activity = activity;
        this.files = files;
        this.allowDeleteFolder = allowDeleteFolder;
        this.callback = callback;
    }

    @Override
    public Object b() {
        boolean deletedAll = true;
        for (FileItem item : files) {
            File file = new File(item.path);
            if (file.isDirectory() && !allowDeleteFolder) {
                deletedAll = false;
                continue;
            }
            if (file.delete() || !file.exists()) {
                activity.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Audio.Media.DATA + " = ?", new String[]{item.path});
            } else {
                deletedAll = false;
            }
        }
        callback.i(deletedAll);
        return n9.k_2.a;
    }
}
