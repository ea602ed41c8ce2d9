/*
 * Decorates another event stream: forEach subscribes to the source and passes each item through
 * the mapper before it reaches the consumer.
 */
package unnamed;

/**
 * The items of a stream, each mapped on its way.
 */
final class MappedStream extends EventStream {
    private final EventStream source;
    private final Mapper<Object, Object> mapper;

    MappedStream(EventStream source, Mapper<Object, Object> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    final void forEach(final ValueConsumer consumer) {
        source.forEach(new ValueConsumer() {
            @Override
            public void accept(Object item) {
                // The mapper runs once for each delivered item, on every forEach call.
                consumer.accept(mapper.map(item));
            }
        });
    }
}
