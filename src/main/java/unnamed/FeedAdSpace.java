/*
 * Fixed at construction: the slot spacing values and the two options stay as given, while the
 * placement key, slot style and back-filling setting go to AdSpace.
 */
package unnamed;

/**
 * Ads in a feed: the first slot's position, the distance between slots and the optional scroll
 * speed control.
 */
public final class FeedAdSpace extends AdSpace {
    public final int distanceBetweenSlots;
    public final int firstSlotPosition;
    public final ScrollSpeedControl scrollSpeedControl;
    public final boolean insertInAdvance;

    public FeedAdSpace(AdPlacementKey type, int distanceBetweenSlots, int firstSlotPosition, SlotStyle style,
            ScrollSpeedControl scrollSpeedControl, boolean backFillingEnabled, boolean insertInAdvance) {
        super(type, style, backFillingEnabled);
        this.distanceBetweenSlots = distanceBetweenSlots;
        this.firstSlotPosition = firstSlotPosition;
        this.scrollSpeedControl = scrollSpeedControl;
        this.insertInAdvance = insertInAdvance;
    }
}
