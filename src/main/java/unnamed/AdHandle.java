/*
 * Handle for an ad that reports whether it is enabled and accepts visibility listeners.
 */
package unnamed;

public interface AdHandle
{
    void addListener(final VisibilityListener listener);
    
    boolean isEnabled();
}
