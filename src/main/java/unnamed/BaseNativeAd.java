/*
 * Native ad base that passes its texts, images and rank to AdItem and keeps the request and the
 * click flag. The tracker, click action, click URL and view type getters here return null or 0,
 * for subclasses to override.
 */
package unnamed;

import java.util.List;

/**
 * A native ad: the texts and images shown for it, the request it answers, and the trackers and
 * click target its clicks use. Ads without their own tracking or click handling leave those
 * null.
 */
public abstract class BaseNativeAd extends AdItem {
    public final AdRequest request;
    private final boolean clickable;

    protected BaseNativeAd(String title, String description, String smallImageUrl, String largeImageUrl,
            String iconUrl, String adId, boolean clickable, String callToAction, AdRequest request, AdRank rank) {
        // AdItem takes the arguments in another order: the call to action comes before the ad id,
        // and the icon URL after it.
        super(title, description, smallImageUrl, largeImageUrl, callToAction, adId, iconUrl, rank,
                request);
        this.request = request;
        this.clickable = clickable;
    }

    protected BaseNativeAd(String title, String description, String smallImageUrl, String largeImageUrl,
            String iconUrl, String adId, String callToAction, AdRank origin, AdRequest request) {
        super(title, description, smallImageUrl, largeImageUrl, callToAction, adId, iconUrl, origin,
                request);
        this.request = request;
        // This constructor has no flag, so every ad made through it is clickable.
        this.clickable = true;
    }

    @Override
    protected boolean isClickable() {
        return clickable;
    }

    @Override
    protected boolean isNative() {
        return true;
    }

    protected List<String> getClickTrackers() {
        return null;
    }

    protected List<String> getImpressionTrackers() {
        return null;
    }

    public ClickAction getClickAction() {
        return null;
    }

    public int getViewType() {
        // 0 is the default view type.
        return 0;
    }

    public String getClickUrl() {
        return null;
    }

    /**
     * Releases what the ad holds; this base holds nothing.
     */
    public void destroy() {
    }
}
