package unnamed;

/**
 * Adds a comment listener to the news session's comments while registered.
 */
public final class CommentListenerRegistration {
    private final CommentListener listener;

    public CommentListenerRegistration(CommentListener listener) {
        this.listener = listener;
    }

    public final void register() {
        // The manager is looked up again through the service locator on each call. The contains
        // check keeps a second register from adding the listener twice, so one unregister removes
        // it.
        CommentsManager manager = ServiceLocator.getMediaPlayer().getSession().commentsManager;
        if (!manager.listeners.contains(listener)) {
            manager.listeners.add(listener);
        }
    }

    public final void unregister() {
        ServiceLocator.getMediaPlayer().getSession().commentsManager.listeners.remove(listener);
    }
}
