package unnamed;

/**
 * Asks for the back button hint when the user has opened a page, since going back is then
 * possible; the hint manager decides whether it shows.
 */
public final class BackButtonSubscriber {
    @Subscribe
    public void onNavigation(PageNavigationEvent event) {
        EventDispatcher.post(new HintEvent(HintType.BACK_BUTTON));
    }
}
