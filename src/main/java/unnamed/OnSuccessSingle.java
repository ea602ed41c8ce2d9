/*
 * Subscribing hands the source a new consumer, which passes each item first to onSuccess and then
 * to the caller's consumer.
 */
package unnamed;

/**
 * Hands the value of a single result to a consumer once started.
 */
final class OnSuccessSingle extends SingleResult {
    private final SingleResult source;
    private final ValueConsumer onSuccess;

    OnSuccessSingle(SingleResult source, ValueConsumer onSuccess) {
        this.source = source;
        this.onSuccess = onSuccess;
    }

    @Override
    final void subscribe(final ValueConsumer consumer) {
        source.subscribe(new ValueConsumer() {
            @Override
            public void accept(Object item) {
                // If onSuccess throws, the downstream consumer is not called for that item.
                onSuccess.accept(item);
                consumer.accept(item);
            }
        });
    }
}
