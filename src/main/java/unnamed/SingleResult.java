/*
 * A lazy single-value source: nothing runs until subscribe is called. deliverOn and onSubscribe
 * each wrap the source in a new SingleResult that changes how the value reaches the consumer.
 * Wrappers subscribe to their source in turn. So in source.deliverOn(t).onSubscribe(l).start(), l
 * is called first, then the source runs and its value is posted on t. The cancel check happens
 * when that posted task delivers the value.
 */
package unnamed;

/**
 * One value, worked out when a consumer subscribes and handed to it.
 */
abstract class SingleResult {
    abstract void subscribe(ValueConsumer consumer);

    /** The same value, handed over in a task posted on the executor. */
    final SingleResult deliverOn(final Timer executor) {
        final SingleResult source = this;
        return new SingleResult() {
            @Override
            void subscribe(final ValueConsumer consumer) {
                source.subscribe(new ValueConsumer() {
                    @Override
                    public void accept(final Object item) {
                        // The consumer is called later, on the executor, not on the thread that
                        // produced the value.
                        executor.post(new Runnable() {
                            @Override
                            public void run() {
                                consumer.accept(item);
                            }
                        });
                    }
                });
            }
        };
    }

    /**
     * The same value; when subscribed, the listener is first given the {@link ScheduledTask} that
     * cancels the delivery.
     */
    final SingleResult onSubscribe(final ValueConsumer listener) {
        final SingleResult source = this;
        return new SingleResult() {
            @Override
            void subscribe(final ValueConsumer consumer) {
                // A one-element array so the anonymous classes can change the flag; each
                // subscription gets its own.
                final boolean[] cancelled = new boolean[1];
                // The listener gets the cancel handle before the source starts, so it can cancel
                // before a value exists; cancelling after delivery has no effect.
                listener.accept(new ScheduledTask() {
                    @Override
                    public void cancel() {
                        cancelled[0] = true;
                    }
                });
                source.subscribe(new ValueConsumer() {
                    @Override
                    public void accept(Object item) {
                        if (!cancelled[0]) {
                            consumer.accept(item);
                        }
                    }
                });
            }
        };
    }

    /** Works out the value; only the steps before it see it. */
    final void start() {
        subscribe(new ValueConsumer() {
            @Override
            public void accept(Object item) {
            }
        });
    }
}
