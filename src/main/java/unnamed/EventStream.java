/*
 * A source that hands its items to a consumer in order each time forEach is called.
 */
package unnamed;

import java.util.List;

/**
 * Items handed in order to a consumer each time the stream is read.
 */
abstract class EventStream {
    abstract void forEach(ValueConsumer consumer);

    /**
     * Keeps the list reference rather than a copy, so each forEach sees the list's contents at
     * that moment.
     */
    static EventStream fromList(final List<?> items) {
        return new EventStream() {
            @Override
            void forEach(ValueConsumer consumer) {
                for (Object item : items) {
                    consumer.accept(item);
                }
            }
        };
    }
}
