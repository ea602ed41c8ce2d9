/*
 * Whichever setup method runs first sets done, and later calls of the name version then change
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

/**
 * Sets a process up for its web views: a process other than the main one keeps its web view
 * data apart, as Android requires.
 */
public final class ProcessSetup {
    private static boolean done;

    private ProcessSetup() {
    }

    public static synchronized void setup(String processName) {
        if (!done) {
            done = true;
            if (Build.VERSION.SDK_INT >= 28) {
                // Example: "app:web" becomes "app_web"; the suffix must be set before any web view
                // is used in the process, and only Android 9 and later offer it.
                WebView.setDataDirectorySuffix(processName.replace(':', '_'));
            }
        }
    }

    /**
     * The main process keeps the default web view data folder.
     */
    public static synchronized void setup(Context context) {
        done = true;
    }
}
