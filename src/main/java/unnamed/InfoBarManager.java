/*
 * Keeps a queue of waiting bars and at most one current bar. showNext moves the head of the queue
 * into the container only when a container exists and nothing is showing.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Shows the activity's info bars one at a time; bars that come before the UI exists wait.
 */
public final class InfoBarManager {
    final BrowserActivity activity;
    final Queue<InfoBar> pending = new LinkedList<>();
    InfoBarContainer container;
    InfoBar current;

    InfoBarManager(BrowserActivity activity) {
        this.activity = activity;
    }

    final boolean hasPending() {
        return !pending.isEmpty();
    }

    final void show(InfoBar infoBar, boolean replace) {
        // Replacing dismisses the current bar, and dismiss itself shows the next queued one. So
        // with C already waiting, show(B, true) displays C and queues B behind it.
        if (replace && current != null) {
            dismiss();
        }
        pending.offer(infoBar);
        if (current == null) {
            showNext();
        }
    }

    final void showNext() {
        // Without a container, bars stay queued until showNext runs after one has been set.
        if (container == null || current != null) {
            return;
        }
        current = pending.poll();
        if (current != null) {
            container.add(current);
        }
    }

    final void dismiss() {
        if (current != null) {
            if (container != null) {
                container.remove(current);
            }
            current = null;
            showNext();
        }
    }
}
