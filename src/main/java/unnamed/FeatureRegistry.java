/*
 * In use, init is called once the bookmarks can be used, and code that needs them goes through
 * runWhenReady; getBookmarkRoot does not wait for init.
 */
package unnamed;

import android.content.Context;

/**
 * Holds the bookmarks and tells their listeners about them once they are ready.
 */
public interface FeatureRegistry {
    void init(Context context);

    /**
     * Runs the task once init has run; at once when it already has.
     */
    void runWhenReady(Runnable task);

    BookmarkFolder getBookmarkRoot();

    void addBookmarkListener(BookmarkListenerBase listener);

    void register(HomescreenListener listener);

    void onOpened();
}
