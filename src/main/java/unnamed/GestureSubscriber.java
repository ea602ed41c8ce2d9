/*
 * Event bus subscriber that closes the fragment held by its handler on every tab selected event,
 * whichever tab it names.
 */
package unnamed;

/**
 * Closes the media downloads list when the active tab changes.
 */
public final class GestureSubscriber {
    private final Object source;
    private final GestureHandler handler;

    public GestureSubscriber(Object source, GestureHandler handler) {
        this.source = source;
        this.handler = handler;
    }

    @Subscribe
    public final void onTabEvent(TabSelectedEvent event) {
        handler.fragment.close();
    }
}
