/*
 * Two callbacks: attach names the loader, while detach passes nothing.
 */
package unnamed;

/**
 * Hears a page loader attach to or detach from the activity.
 */
public interface PageLoaderListener {
    void onAttached(PageLoader loader);

    void onDetached();
}
