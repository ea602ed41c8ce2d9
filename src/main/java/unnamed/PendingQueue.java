/*
 * Holds the BufferingSinks and replays their buffered events. flushAll forwards each sink's events
 * in order to its next handler, empties the buffer, turns buffering off, and runs onFlush only
 * when something had been buffered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class PendingQueue {
    final List<BufferingSink> items = new ArrayList<>();

    private PendingQueue() {}

    PendingQueue(byte marker) {
        this();
    }

    final void flushAll() {
        for (BufferingSink sink : items) {
            int hadItems = !sink.buffer.isEmpty() ? 1 : 0;
            for (int i = 0; i < sink.buffer.size(); i++) {
                BufferedEvent event = sink.buffer.get(i);
                sink.next.handle(event.code, event.data);
            }
            sink.buffer.clear();
            sink.buffering = false;
            if (hadItems != 0 && sink.onFlush != null) {
                sink.onFlush.run();
            }
        }
    }
}
