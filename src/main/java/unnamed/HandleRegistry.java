/*
 * Weakly held handles that keep the UI marked visible; the release that empties the list makes the
 * manager process its queue.
 */
package unnamed;

import java.util.ArrayList;

final class HandleRegistry {
    final ArrayList<WeakHandle> handles;
    final UiManager owner;

    HandleRegistry(UiManager owner) {
        handles = new ArrayList<>();
        this.owner = owner;
    }
}
