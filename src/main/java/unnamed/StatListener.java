/*
 * Receives events with a category, name and value from NativeStats.dispatchEvent.
 */
package unnamed;

public interface StatListener
{
    void onEvent(final String category, final String name, final String value);
}
