/*
 * Receives the listed files at the end of a preload and stores them in the preloader, which marks
 * itself loaded.
 */
package unnamed;

import java.io.File;
import java.util.List;

/**
 * Keeps the preloaded files in the preloader.
 */
final class PreloadCallback {
    private final Preloader preloader;

    PreloadCallback(Preloader preloader) {
        this.preloader = preloader;
    }

    final void onLoaded(List<File> files) {
        preloader.setFiles(files);
    }
}
