package unnamed;

/**
 * A loaded ad config, and the refresh cycle it was loaded in.
 */
public final class ConfigResult {
    public final AdConfig config;
    public final int cycle;

    public ConfigResult(AdConfig config, int cycle) {
        this.config = config;
        this.cycle = cycle;
    }
}
