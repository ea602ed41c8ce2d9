/*
 * Ordered list of dismissable fragments whose observers are told after each push and each removal
 * by index. The top is the last entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragments attached to the browser activity, in the order they came; the last is on top.
 */
final class DismissableStack {
    /**
     * Only removal by index is overridden, so that path notifies observers the way push does.
     */
    final List<Dismissable> entries = new ArrayList<Dismissable>() {
        @Override
        public Dismissable remove(int index) {
            Dismissable removed = super.remove(index);
            notifyChanged();
            return removed;
        }
    };
    private final List<FragmentStackObserver> listeners = new ArrayList<>();

    final void addListener(FragmentStackObserver listener) {
        listeners.add(listener);
    }

    final Dismissable top() {
        // Gives null when the stack is empty.
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }

    final void push(Dismissable fragment) {
        entries.add(fragment);
        notifyChanged();
    }

    final void notifyChanged() {
        // Observers run in the order they were added, and each receives this stack.
        for (FragmentStackObserver listener : listeners) {
            listener.onStackChanged(this);
        }
    }
}
