package files;

import java.io.File;

/**
 * The name MiscUtils uses for java.io.File; listFiles hands the children back under this name.
 */
public class FileEntry extends File {

    public FileEntry(String pathname) {
        super(pathname);
    }

    @Override
    public FileEntry[] listFiles() {
        File[] files = super.listFiles();
        if (files == null) {
            return null;
        }
        FileEntry[] entries = new FileEntry[files.length];
        for (int i = 0; i < files.length; i++) {
            entries[i] = new FileEntry(files[i].getPath());
        }
        return entries;
    }
}
