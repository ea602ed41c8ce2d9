/*
 * Collects timed requests in a list and sets a dirty flag on each registration; release() clears
 * only the flag and leaves the list as it is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The timed requests still waiting for their update; dirty while it holds any.
 */
final class Registry {
    final List<TimedRequest> instances = new ArrayList<>();
    boolean dirty;

    /**
     * The byte argument is ignored.
     */
    Registry(byte unused) {
    }

    void register(TimedRequest request) {
        instances.add(request);
        dirty = true;
    }

    /** Marks the registry clean once it has emptied. */
    void release() {
        dirty = false;
    }
}
