/*
 * Buffers events in arrival order while not ready, and forwards them through EventDispatcher.post
 * once setReady(true) is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Events kept back while their receiver is not ready, posted in order once it is.
 */
public final class EventQueue {
    private final List<Object> events = new ArrayList<>();
    private boolean ready;

    public final void post(Object event) {
        if (ready) {
            EventDispatcher.post(event);
        } else {
            events.add(event);
        }
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
        if (ready) {
            // Copied and cleared before posting, so an event that reaches post during the flush
            // goes straight out, since ready is already true.
            List<Object> pending = new ArrayList<>(events);
            events.clear();
            for (Object event : pending) {
                EventDispatcher.post(event);
            }
        }
    }
}
