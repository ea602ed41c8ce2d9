package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * All the items of a stream, as one list.
 */
final class StreamToList extends SingleResult {
    private final EventStream source;

    StreamToList(EventStream source) {
        this.source = source;
    }

    @Override
    final void subscribe(ValueConsumer consumer) {
        final List<Object> items = new ArrayList<>();
        source.forEach(new ValueConsumer() {
            @Override
            public void accept(Object item) {
                items.add(item);
            }
        });
        consumer.accept(items);
    }
}
