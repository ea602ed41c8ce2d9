package unnamed;

/**
 * Where ads go: the space, how its slots are drawn, and whether empty slots are filled in view.
 */
public abstract class AdSpace {
    public final AdPlacementKey type;
    public final SlotStyle style;
    public final boolean backFillingEnabled;

    protected AdSpace(AdPlacementKey type, SlotStyle style, boolean backFillingEnabled) {
        this.type = type;
        this.style = style;
        this.backFillingEnabled = backFillingEnabled;
    }
}
