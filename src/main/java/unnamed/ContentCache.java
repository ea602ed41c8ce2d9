/*
 * Clears pushed content by asking NewsCache to delete the contents of the "pushed" folder under
 * the app's cache directory. The single shared instance holds no state.
 */
package unnamed;

import java.io.File;

/**
 * Content that the server pushed, in the cache folder "pushed".
 */
public final class ContentCache {
    private static final ContentCache INSTANCE = new ContentCache();

    private ContentCache() {
    }

    public static ContentCache getInstance() {
        return INSTANCE;
    }

    public final void clear() {
        NewsCache.deleteContents(new File(ServiceLocator.getAppContext().getCacheDir(), "pushed"));
    }
}
