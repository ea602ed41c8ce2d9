/*
 * Holds a single long timeout value.
 */
package unnamed;

public final class TimeoutConfig {
    public final long timeoutMs;

    public TimeoutConfig(long l) {
        this.timeoutMs = l;
    }
}
