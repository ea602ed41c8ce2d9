package unnamed;

/**
 * Supplies ad presenters for a feed slot and decides when one may replace another.
 */
public interface AdSource {
    AdViewModel getRequest();

    void setSelectionListener(AdSelectionListener selectionListener);

    boolean canReplace(AdListItem oldAd, AdListItem newAd);

    boolean isPaused();
}
