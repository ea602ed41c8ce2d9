/*
 * A process-wide singleton that keeps listeners in order of registration; trim calls each one with
 * the same levels and flags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when memory should be trimmed.
 */
final class TrimNotifier {
    private static final TrimNotifier INSTANCE = new TrimNotifier();

    private final List<TrimListener> listeners = new ArrayList<>();

    private TrimNotifier() {
    }

    static TrimNotifier get() {
        return INSTANCE;
    }

    final void addListener(TrimListener listener) {
        this.listeners.add(listener);
    }

    final void trim(TrimLevels levels, boolean b, boolean b2) {
        // Iterates over a copy, so a listener that registers another during onTrim does not break
        // the loop; the new listener is called from the next trim.
        for (TrimListener listener : new ArrayList<>(this.listeners)) {
            listener.onTrim(levels, b, b2);
        }
    }
}
