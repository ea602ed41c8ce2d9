/*
 * Abstract ad list item that passes its ad, image size, listener and resolver unchanged to
 * AdListItem.
 */
package unnamed;

public abstract class AdPresenter extends AdListItem {
    protected AdPresenter(AdItem item, AdSize imageSize, AdEventListener2 listener,
            AdResolver resolver) {
        super(item, imageSize, listener, resolver);
    }
}
