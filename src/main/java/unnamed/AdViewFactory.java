/*
 * Lets an ad build its own presenter from a card size, a listener and a formatter.
 */
package unnamed;

/**
 * An ad that makes its own view item for a card size.
 */
public interface AdViewFactory {
    AdPresenter createViewHolder(AdSize size, AdEventListener2 eventListener, AdFormatter formatter);
}
