/*
 * Immutable holder whose constructor stores the three values exactly as given.
 */
package unnamed;

/**
 * View settings of the ad config: the request timeout, whether ad views are blocked, and the
 * fill mode.
 */
public final class ViewConfig {
    /**
     * Request timeout without a config: 20 s.
     */
    static final long DEFAULT = 20000L;

    public final long timeout;
    public final boolean enabled;
    public final int mode;

    /**
     * No range check is made; a timeout of 0 or below is kept as it is.
     */
    public ViewConfig(long timeout, boolean enabled, int mode) {
        this.timeout = timeout;
        this.enabled = enabled;
        this.mode = mode;
    }
}
