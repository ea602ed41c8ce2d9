/*
 * One callback that takes the new active state as a boolean.
 */
package unnamed;

/**
 * Told when the ad session of a {@link VisibilityManager} starts or ends.
 */
public interface VisibilityListener2 {
    void onVisibilityChanged(boolean active);
}
