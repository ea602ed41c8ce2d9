/*
 * The private constructor leaves only the static methods, which build an instance and post it to
 * EventBus. Receivers tell a state change from progress by progress being -1.
 */
package unnamed;

/**
 * Posted on the event bus whenever a page's load state changes: whether it failed, and its
 * progress in percent (-1 when unchanged).
 */
public class PageLoadObserver {
    public final Object page;
    public final boolean failed;
    public final int progress;

    private PageLoadObserver(Object page, boolean failed, int progress) {
        this.page = page;
        this.failed = failed;
        this.progress = progress;
    }

    public static void onStateChanged(Object page, boolean failed) {
        EventBus.post(new PageLoadObserver(page, failed, -1));
    }

    public static void updateState(Object page, boolean failed) {
        // Identical to onStateChanged; both post with progress -1.
        onStateChanged(page, failed);
    }

    public static void onProgress(Object page, boolean failed, int percent) {
        EventBus.post(new PageLoadObserver(page, failed, percent));
    }
}
