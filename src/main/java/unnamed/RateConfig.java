/*
 * Immutable back-off settings of a placement: the first wait, the cap and the growth factor. No
 * checks are made, so whatever values are passed in are kept.
 */
package unnamed;

/**
 * The configured back-off of a placement's loads: the first wait, the longest wait, and the factor
 * by which the wait grows with each further load.
 */
public final class RateConfig {
    public final long initialMs;
    public final long maxMs;
    public final double multiplier;

    public RateConfig(long initialMs, long maxMs, double multiplier) {
        this.initialMs = initialMs;
        this.maxMs = maxMs;
        this.multiplier = multiplier;
    }
}
