/*
 * Pairs an ad config with the number of its refresh cycle; neither field can be reassigned after
 * construction.
 */
package unnamed;

/**
 * A loaded ad config, and the refresh cycle it was loaded in.
 */
public final class ConfigResult {
    public final AdsConfig config;
    public final int cycle;

    public ConfigResult(AdsConfig config, int cycle) {
        this.config = config;
        this.cycle = cycle;
    }
}
