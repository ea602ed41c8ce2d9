/*
 * A lazily made singleton that holds the folder listing; PreloadCallback fills it through setFiles
 * once the background listing is done.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * Lists the files of the app's storage folder in the background at start-up, so later readers
 * find the list ready.
 */
public final class Preloader {
    private static Preloader instance;
    public final PreloadExecutor executor = new PreloadExecutor();
    /**
     * Empty until setFiles runs; loaded tells a real empty listing from one not delivered yet.
     */
    private List<File> files = Collections.emptyList();
    private boolean loaded;

    private Preloader() {
    }

    public static synchronized Preloader getInstance() {
        if (instance == null) {
            instance = new Preloader();
        }
        return instance;
    }

    final synchronized void setFiles(List<File> files) {
        this.files = files;
        this.loaded = true;
    }
}
