/*
 * Static helpers over the SavedPagesManager index. hasPages rebuilds the index and checks it for
 * entries. open picks a file, turns it into a file URI, and then either opens a new tab or posts a
 * NavigationRequest on the EventDispatcher.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * The pages saved for offline reading.
 */
public final class OfflinePages {
    private OfflinePages() {
    }

    public static boolean hasPages() {
        SavedPagesManager manager = SavedPagesManager.getInstance();
        if (!manager.isInitialized()) {
            return false;
        }
        // The index is rebuilt on every call, so the answer follows the current files. An
        // uninitialized manager always counts as having no pages.
        manager.store.index.rebuild();
        return !manager.store.index.pages.isEmpty();
    }

    /**
     * Opens a saved page, or with a null path the newest one.
     *
     * @param newTab whether the page opens in a new tab
     */
    public static void open(String path, boolean newTab) {
        SavedPagesManager manager = SavedPagesManager.getInstance();
        File page = null;
        if (path != null) {
            page = new File(path);
        } else if (hasPages()) {
            for (File file : manager.store.index.pages) {
                // Keeps the newest file by lastModified. On equal times, the one met first in the
                // index stays.
                if (page == null || file.lastModified() > page.lastModified()) {
                    page = file;
                }
            }
        }
        // With a null path and no saved pages, nothing opens.
        if (page != null) {
            String url = Uri.fromFile(page).toString();
            if (newTab) {
                ServiceLocator.getActivityTracker().openTab(BrowsingMode.Default, null, true, url,
                        NavigationSource.SavedPage, null);
            } else {
                EventDispatcher.post(new NavigationRequest(url, NavigationSource.SavedPage));
            }
        }
    }
}
