/*
 * Wraps a loaded ad for a feed entry and tracks its lifecycle: onStart and onStop toggle the
 * started flag, and onDetach also clears it and drops the ad, after which the entry never counts
 * as stale.
 */
package unnamed;

/**
 * A feed entry that shows an ad: the ad, the image size it uses, whom to tell of its events and
 * where it is placed. An ad on screen is not replaced; an expired one is stale.
 */
public abstract class AdListItem extends AdModel implements AdUnit {
    public AdItem ad;
    protected final AdSize imageSize;
    protected final AdEventListener2 listener;
    protected final AdResolver resolver;
    protected boolean started;

    protected AdListItem(AdItem ad, AdSize imageSize, AdEventListener2 listener, AdResolver resolver) {
        super(ad);
        this.ad = ad;
        this.imageSize = imageSize;
        this.listener = listener;
        this.resolver = resolver;
    }

    public boolean isReplaceable() {
        // Replaceable only while the inherited visibility value reads 0, so an entry on screen
        // keeps its ad.
        return visibility.get() == 0;
    }

    public boolean isStale() {
        return ad != null && ad.isExpired();
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDetach() {
        started = false;
        ad = null;
    }
}
