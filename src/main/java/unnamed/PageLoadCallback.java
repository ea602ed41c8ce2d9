/*
 * Each default forwards to the next, ending at an empty onPageLoaded. Overriding one method
 * catches calls made under its name and every earlier one in the chain.
 */
package unnamed;

/**
 * Receives a captured page image (null when none could be made). Callers and implementers use
 * several names for the one callback; each name hands on to the next.
 */
public interface PageLoadCallback {
    default void onResult(LoadResult result) {
        onCaptured(result);
    }

    default void onCaptured(LoadResult result) {
        onLoadFinished(result);
    }

    default void onLoadFinished(LoadResult result) {
        onPageLoaded(result);
    }

    default void onPageLoaded(LoadResult result) {
    }
}
