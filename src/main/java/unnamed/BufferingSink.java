/*
 * Event sink that keeps events in arrival order while buffering is true. Once buffering is false,
 * it forwards each event to next and then runs onFlush, if set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class BufferingSink implements EventSink {
    final List<BufferedEvent> buffer = new ArrayList<>();
    EventSink next;
    Runnable onFlush;
    boolean buffering = true;

    @Override
    public final void emit(int type, Object payload) {
        if (buffering) {
            buffer.add(new BufferedEvent(type, payload));
        } else {
            next.emit(type, payload);
            if (onFlush != null) onFlush.run();
        }
    }
}
