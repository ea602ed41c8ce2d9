/*
 * One factory method taking size, listener and context for the presenter.
 */
package unnamed;

/**
 * An ad that makes its own presenter for a feed.
 */
interface PresentableAd {
    AdPresenter createPresenter(AdSize size, AdEventListener2 listener, AdContext context);
}
