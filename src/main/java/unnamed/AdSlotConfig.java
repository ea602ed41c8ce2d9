/*
 * Two fixed values: the enabled flag and the slot position, both set at construction.
 */
package unnamed;

/**
 * Where the start page shows its ad: whether it has a slot and at which position.
 */
public final class AdSlotConfig {
    public final boolean enabled;
    public final int position;

    public AdSlotConfig(boolean enabled, int position) {
        this.enabled = enabled;
        this.position = position;
    }
}
