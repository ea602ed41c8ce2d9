/*
 * Owns one Timings, created with it and returned by reference, so callers fill it in directly.
 */
package unnamed;

public final class TimingStats {
    private final Timings details = new Timings();

    public Timings getDetails() {
        return details;
    }
}
