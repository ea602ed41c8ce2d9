/*
 * Receives a boolean each time the watched state becomes active or inactive.
 */
package unnamed;

public interface VisibilityListener
{
    void onActiveChanged(final boolean active);
}
