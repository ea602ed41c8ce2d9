/*
 * Adds and removes observers that are told when the managed UI becomes visible or hidden.
 */
package unnamed;

public interface ObserverRegistry {

    void addObserver(VisibilityObserver visibilityObserver);

    void removeObserver(VisibilityObserver visibilityObserver);
}
