package unnamed;

import android.content.Context;

/**
 * Starts downloads and streams for the links of a web page tab.
 */
public final class DownloadLauncher {
    final WebviewBrowserView view;
    final Context context;

    DownloadLauncher(WebviewBrowserView view, Context context) {
        this.view = view;
        this.context = context;
    }
}
