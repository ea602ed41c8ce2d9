/*
 * Fixes the placement key to PREMIUM; style and back-filling come from the caller.
 */
package unnamed;

/**
 * The premium ad slot.
 */
public final class PremiumAdSpace extends AdSpace {
    public PremiumAdSpace(SlotStyle style, boolean backFillingEnabled) {
        super(AdPlacementKey.PREMIUM, style, backFillingEnabled);
    }
}
