/*
 * getInstance lazily builds one shared manager over the saved_pages folder under the app's files
 * directory. Its Store keeps that folder and an Index of the folder's files. The Index starts
 * empty and only rebuild fills it, so callers must rebuild before reading pages. Nothing here
 * creates the folder.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pages the user saved for reading offline, one file each in the "saved_pages" folder.
 */
final class SavedPagesManager {
    /**
     * The files of the saved pages.
     */
    static final class Store {
        final File dir;
        final Index index;

        Store(File dir) {
            this.dir = dir;
            this.index = new Index(dir);
        }
    }

    /**
     * The list of saved page files, read from the folder.
     */
    static final class Index {
        private final File dir;
        final List<File> pages = new ArrayList<>();

        Index(File dir) {
            this.dir = dir;
        }

        /**
         * Reads the folder again, so pages added or removed meanwhile are seen.
         */
        final void rebuild() {
            pages.clear();
            File[] files = dir.listFiles();
            // listFiles returns null when the folder is missing or cannot be read, which leaves
            // pages empty.
            if (files != null) {
                for (File file : files) {
                    // Subfolders are skipped; only regular files count as pages.
                    if (file.isFile()) {
                        pages.add(file);
                    }
                }
            }
        }
    }

    private static SavedPagesManager instance;
    final Store store;

    private SavedPagesManager(Store store) {
        this.store = store;
    }

    /**
     * Synchronized so that two threads asking at the same time cannot build two managers.
     */
    static synchronized SavedPagesManager getInstance() {
        if (instance == null) {
            instance = new SavedPagesManager(new Store(new File(ServiceLocator.getAppContext().getFilesDir(), "saved_pages")));
        }
        return instance;
    }

    /** Whether the folder exists, which it does once a page was saved. */
    final boolean isInitialized() {
        return store.dir.isDirectory();
    }
}
