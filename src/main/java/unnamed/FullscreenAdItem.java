/*
 * An ad item that shows itself instead of being laid out. Its presenter reports a view type of its
 * own, and on its first start it calls show if the ad is unused.
 */
package unnamed;

/**
 * An ad that is shown over the whole screen rather than in a feed cell. Its presenter takes no
 * room in the feed: starting the presenter shows the ad once.
 */
public abstract class FullscreenAdItem extends AdItem {
    public static final int VIEW_TYPE = ListItem.generateViewType();

    protected FullscreenAdItem(String adId, AdRank rank, AdProviderConfig placement) {
        // The rank falls back to the placement's rank when none is given, so placement must then
        // be non-null.
        super("", "", null, null, "", adId, null, rank != null ? rank : placement.rank, placement);
    }

    /** Shows the ad; listener is told of its impression and clicks. */
    public abstract void show(AdEventListener2 listener);

    public AdPresenter createPresenter(AdSize size, AdEventListener2 listener, AdContainer container) {
        return new AdPresenter(this, size, listener, container) {
            @Override
            public int getViewType() {
                return VIEW_TYPE;
            }

            @Override
            public void onStart() {
                // Read before super.onStart, so it reflects whether the presenter had started
                // before this call.
                boolean first = !started;
                super.onStart();
                if (first && ad != null && !ad.used) {
                    ((FullscreenAdItem) ad).show(this.listener);
                }
            }
        };
    }
}
