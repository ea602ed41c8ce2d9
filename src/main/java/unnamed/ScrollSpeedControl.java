/*
 * Immutable pair fixed at construction: the speed limit in dp per second and the smoothing factor
 * alpha, neither of which is checked.
 */
package unnamed;

/**
 * Holds ads back while the feed scrolls faster than the limit; alpha smooths the measured speed.
 */
public final class ScrollSpeedControl {
    public final int dpPerSecondLimit;
    public final double alpha;

    public ScrollSpeedControl(int dpPerSecondLimit, double alpha) {
        this.dpPerSecondLimit = dpPerSecondLimit;
        this.alpha = alpha;
    }
}
