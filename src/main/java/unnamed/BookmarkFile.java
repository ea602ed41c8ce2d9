/*
 * Names the two storage folders, each a subfolder of the app's files directory; getDirectory
 * builds the path without creating the folder.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The folders where stored data files live: general data, and state that belongs to the
 * current profile.
 */
public enum BookmarkFile {
    GENERAL("data"),
    STATE("state");

    private final String folder;

    BookmarkFile(String folder) {
        this.folder = folder;
    }

    public File getDirectory(Context context) {
        return new File(context.getFilesDir(), folder);
    }
}
