/*
 * Ad space tied to the reader mode top placement; the caller picks the style and backfilling.
 */
package unnamed;

/**
 * The ad slot at the top of a reader mode page.
 */
public final class ReaderModeTopAdSpace extends AdSpace {
    public ReaderModeTopAdSpace(SlotStyle style, boolean backFillingEnabled) {
        super(AdPlacementKey.READER_MODE_TOP, style, backFillingEnabled);
    }
}
