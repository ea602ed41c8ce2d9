/*
 * Four decisions of one load manager, each taking the provider, slot or listener it needs as an
 * argument.
 */
package unnamed;

/**
 * The rules of an ad load manager: whether it loads now, which available item comes next, how
 * new items are fetched, and whether an item may replace a loaded ad.
 */
interface AdPolicy {
    boolean shouldLoad();

    AdItem nextItem(AdUnitProvider provider);

    void fetch(AdFetchListener listener, AdUnitProvider provider, AdSlotResult slot);

    boolean canReplace(LoadedAd ad, AdItem item, AdReplaceListener listener, String adUnitId);
}
