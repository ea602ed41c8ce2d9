/*
 * Ad space tied to the reader mode bottom placement; the caller picks the style and whether
 * backfilling is on.
 */
package unnamed;

/**
 * The ad slot at the bottom of a reader mode page.
 */
public final class ReaderModeBottomAdSpace extends AdSpace {
    public ReaderModeBottomAdSpace(SlotStyle style, boolean backFillingEnabled) {
        super(AdPlacementKey.READER_MODE_BOTTOM, style, backFillingEnabled);
    }
}
