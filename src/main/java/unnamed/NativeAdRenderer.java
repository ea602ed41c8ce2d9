/*
 * A single callback for switching a view between active and inactive.
 */
package unnamed;

/**
 * The view model of a native ad view, told when the view becomes active or inactive.
 */
public interface NativeAdRenderer {
    void setActive(boolean active);
}
