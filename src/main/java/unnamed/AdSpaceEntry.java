/*
 * Three fixed values for one space: its placement key, enabled flag and ad size, all set once at
 * construction.
 */
package unnamed;

/**
 * One ad space of the config: its placement, whether it is enabled and the size of its ads.
 */
public class AdSpaceEntry {
    public final AdPlacementKey placement;
    public final boolean enabled;
    public final AdSize size;

    public AdSpaceEntry(AdPlacementKey placement, boolean enabled, AdSize size) {
        this.placement = placement;
        this.enabled = enabled;
        this.size = size;
    }
}
