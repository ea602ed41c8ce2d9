/*
 * Each presenter gets the ad, its container and the event listener.
 */
package unnamed;

/**
 * Makes the presenter that shows an ad in a container.
 */
public interface AdPresenterFactory {
    AdPresenter createPresenter(AdItem item, AdContainer container, AdEventListener2 listener);
}
