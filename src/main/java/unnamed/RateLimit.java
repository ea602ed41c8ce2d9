/*
 * Immutable back-off value with equality over its three fields, so equal settings match each other
 * as map keys or in sets.
 */
package unnamed;

/**
 * A back-off: the first wait, the longest wait, and the factor by which the wait grows with each
 * further use, in ms.
 */
public final class RateLimit {
    public final long initialMs;
    public final long maxMs;
    public final double multiplier;

    public RateLimit(long initialMs, long maxMs, double multiplier) {
        this.initialMs = initialMs;
        this.maxMs = maxMs;
        this.multiplier = multiplier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RateLimit)) {
            return false;
        }
        RateLimit other = (RateLimit) o;
        return initialMs == other.initialMs && maxMs == other.maxMs && multiplier == other.multiplier;
    }

    @Override
    public int hashCode() {
        // Example: initialMs 1, maxMs 2 and multiplier 0.0 give (31·1 + 2)·31 + 0 = 1023.
        return (31 * Long.hashCode(initialMs) + Long.hashCode(maxMs)) * 31 + Double.hashCode(multiplier);
    }
}
