/*
 * Adds two immutable settings, autoFill and refresh, to an ad space entry, and passes the
 * placement, enabled flag and size on to AdSpaceEntry.
 */
package unnamed;

/**
 * An ad space with its settings: whether missing ads are filled automatically and how it is
 * refreshed.
 */
public class SpaceSettings extends AdSpaceEntry {
    public final boolean autoFill;
    public final RefreshConfig refresh;

    public SpaceSettings(AdPlacementKey placement, boolean enabled, AdSize size, boolean autoFill,
                         RefreshConfig refresh) {
        super(placement, enabled, size);
        this.autoFill = autoFill;
        this.refresh = refresh;
    }
}
