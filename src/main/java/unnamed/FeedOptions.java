/*
 * An ad request context that also accepts item observers through add.
 */
package unnamed;

/**
 * The request context of a feed, which takes the observers of its items.
 */
public interface FeedOptions extends AdRequestContext {
    void add(ItemObserver observer);
}
