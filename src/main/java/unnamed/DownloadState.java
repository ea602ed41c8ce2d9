/*
 * Holds the downloads found running at the last save and, when run, resumes those the manager
 * still lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Resumes, once the platform is up, the downloads that were running when the list was last
 * saved.
 */
public final class DownloadState implements Runnable {
    private final DownloadManager manager;
    /**
     * Filled before run is called; run empties it, so a second run resumes nothing.
     */
    final List<Download> interrupted = new ArrayList<>();

    DownloadState(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Works on a copy, so the list may change while downloads resume without disturbing the
        // loop.
        List<Download> downloads = new ArrayList<>(interrupted);
        interrupted.clear();
        for (Download download : downloads) {
            // A download that was removed from the manager since the save is skipped.
            if (manager.downloads.contains(download)) {
                manager.resumeDownload(download, false);
            }
        }
    }
}
