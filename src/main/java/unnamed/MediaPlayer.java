/*
 * Owns a lazily made news session and a list of value observers; addListener and observe are the
 * same call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the news start page: the news session, and the observers of the values it reports.
 */
public final class MediaPlayer {
    private final List<ValueObserver> observers = new ArrayList<>();
    private Session session;

    /**
     * The news session, started on first use.
     */
    public Session getSession() {
        // The first call creates the session; every later call returns that same one.
        if (session == null) {
            session = new Session();
        }
        return session;
    }

    public void addListener(ValueObserver observer) {
        observe(observer);
    }

    /**
     * Adds the observer unless it is already observing.
     */
    public void observe(ValueObserver observer) {
        // Duplicates are found by equals, so adding the same observer twice keeps one entry.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * The news feed is in front. Nothing in the tree reads which source is active (the news
     * pages that would are missing), so nothing is kept.
     */
    public void activateNewsFeed() {
    }

    /**
     * Discover is in front; as for the news feed, nothing is kept.
     */
    public void activateDiscover() {
    }

    /**
     * One news session and the comments it manages.
     */
    public static final class Session {
        /**
         * Each session creates its own comments manager when the session is made.
         */
        public final CommentsManager commentsManager = new CommentsManager();
    }
}
