/*
 * Fetch callback: errors arrive as text, and items are offered one at a time.
 */
package unnamed;

/**
 * Told of the items of a fetch; returns whether an item was taken.
 */
interface AdFetchListener {
    void onFetchError(String error);

    boolean accept(AdItem item);
}
