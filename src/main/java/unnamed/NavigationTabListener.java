/*
 * A callback that receives the news source that became current.
 */
package unnamed;

/**
 * Told when another news source comes to the front.
 */
public interface NavigationTabListener {
    void onTabChanged(NewsSource tab);
}
