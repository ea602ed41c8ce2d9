/*
 * Receives on-screen changes of list items along with their visible percentage.
 */
package unnamed;

/**
 * Told when a list item comes on screen or leaves it, with the share of it now on screen.
 */
public interface ItemVisibilityObserver {
    void onChanged(ListItem item, int percent);
}
