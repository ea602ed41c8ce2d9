/*
 * A backend that is switched on or off for usage statistics.
 */
package unnamed;

/**
 * A statistics backend, told whether usage statistics may be collected.
 */
public interface StatsBackend {
    void setUsageEnabled(boolean enabled);
}
