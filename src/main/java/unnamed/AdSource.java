package unnamed;

/**
 * Supplies ad presenters for a feed slot and decides when one may replace another.
 */
public interface AdSource {
    AdViewModel getRequest();

    void setSelectionListener(AdSelectionListener selectionListener);

    /** Tells the source the slot it serves now; a source that does not refresh ignores it. */
    default void setSelectionListener(AdSlotResult slot) {
    }

    boolean canReplace(AdListItem oldAd, AdListItem newAd);

    boolean isPaused();
}
