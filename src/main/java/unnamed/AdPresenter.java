package unnamed;

/**
 * Base type for list items that present an ad.
 */
public abstract class AdPresenter extends AdListItem {
    protected AdPresenter(AdItem item, ImageSize imageSize, AdEventListener2 listener,
            AdResolver resolver) {
        super(item, imageSize, listener, resolver);
    }
}
