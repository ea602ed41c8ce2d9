/*
 * Holds an ad space's size, listener and config for the whole life of the feed item, while the ad
 * it inherits can be dropped with release; subclasses say which list view type draws them.
 */
package unnamed;

/**
 * A feed item that shows an ad space of a size, reporting to a listener.
 */
public abstract class BaseViewModel extends AdModel {
    protected final AdSize size;
    protected final AdEventListener2 listener;
    protected final ViewModelConfig config;

    protected BaseViewModel(AdItem cachedAd, AdSize size, AdEventListener2 listener, ViewModelConfig config) {
        super(cachedAd);
        this.size = size;
        this.listener = listener;
        this.config = config;
    }

    public abstract int getViewType();

    /**
     * Lets go of the space before it leaves the list; its ad is no longer held.
     */
    public final void release() {
        // Only the ad is cleared; size, listener and config are final and stay set.
        this.cachedAd = null;
    }
}
