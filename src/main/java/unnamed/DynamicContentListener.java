/*
 * Listeners are added through addListener and told after each delivery is handled.
 */
package unnamed;

/**
 * Told when new dynamic content has arrived; result is false when it could not be read.
 */
interface DynamicContentListener {
    void onContentUpdated(boolean result);
}
