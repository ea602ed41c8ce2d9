/*
 * Records the space's placement, style and back-fill flag and passes them up to SpaceSettings as
 * enabled, with a size derived from the style and null as the last argument.
 */
package unnamed;

/**
 * Where ads go: the space, how its slots are drawn, and whether empty slots are filled in view.
 */
public abstract class AdSpace extends SpaceSettings {
    public final AdPlacementKey type;
    public final SlotStyle style;
    public final boolean backFillingEnabled;

    protected AdSpace(AdPlacementKey type, SlotStyle style, boolean backFillingEnabled) {
        // A configured space is enabled, draws small slots small and any other large, and
        // fills in view when it back-fills.
        super(type, true, style == SlotStyle.SMALL ? AdSize.SMALL : AdSize.BIG, backFillingEnabled, null);
        this.type = type;
        this.style = style;
        this.backFillingEnabled = backFillingEnabled;
    }
}
