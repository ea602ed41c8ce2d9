package unnamed;

/**
 * Host information used by IntentUrlHandler.handleUrl.
 */
public interface IntentLaunchHost {
    /**
     * Whether launches must wait for a user gesture.
     */
    boolean isAwaitingUserGesture();

    Tab getTabModel();

    boolean isInitialLoad();
}
