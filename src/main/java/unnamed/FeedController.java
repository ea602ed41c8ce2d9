/*
 * refresh posts a new RefreshEvent through EventDispatcher on every call; the class holds no
 * state, so the single instance only serves as a handle.
 */
package unnamed;

/**
 * Asks the open feeds to load their content again.
 */
final class FeedController {
    private static final FeedController INSTANCE = new FeedController();

    private FeedController() {
    }

    static FeedController getInstance() {
        return INSTANCE;
    }

    final void refresh() {
        EventDispatcher.post(new RefreshEvent());
    }
}
