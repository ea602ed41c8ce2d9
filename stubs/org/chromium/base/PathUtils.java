// Stand-in for Chromium base's PathUtils: names the app's private data directory.
package org.chromium.base;

import android.content.Context;

public final class PathUtils {
    private static String dataDirectory;

    private PathUtils() {
    }

    /** Sets the suffix of the private data directory, "app_" + suffix under the app's data. */
    public static void a(String suffix, Context context) {
        // The directory is created and its path read at once on the calling thread, where Chromium
        // resolves it on a background task.
        dataDirectory = context.getDir(suffix, Context.MODE_PRIVATE).getPath();
    }
}
