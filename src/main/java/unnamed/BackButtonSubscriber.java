/*
 * After a navigation, posts a back button HintEvent only if the active tab can go back and the
 * session tracker returns non-null from showHint.
 */
package unnamed;

/**
 * Asks for the back button hint when the user has opened a page, since going back is then
 * possible: the hint is marked for display, then requested; the hint manager decides whether it
 * shows.
 */
public final class BackButtonSubscriber {
    @Subscribe
    public void onNavigation(PageNavigationEvent event) {
        Tab tab = ServiceLocator.getActivityTracker().getActiveTab();
        if (tab != null && tab.canGoBack() && ServiceLocator.getSessionTracker().showHint(HintType.BACK_BUTTON) != null) {
            EventDispatcher.post(new HintEvent(HintType.BACK_BUTTON));
        }
    }
}
