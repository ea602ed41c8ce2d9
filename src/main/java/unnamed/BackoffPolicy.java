/*
 * Immutable holder of the minimum, the maximum and the growth factor; it holds the three values
 * and computes nothing itself.
 */
package unnamed;

/**
 * A provider's backoff after it serves a duplicate ad: it starts at the minimum, grows by the
 * factor with each further duplicate and stops at the maximum.
 */
public final class BackoffPolicy {
    public final int min;
    public final int max;
    public final double growth;

    public BackoffPolicy(int min, int max, double growth) {
        this.min = min;
        this.max = max;
        this.growth = growth;
    }
}
