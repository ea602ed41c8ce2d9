/*
 * A task that subscribes to the task the mapper makes for each item and completes once they have
 * all signalled.
 */
package unnamed;

/**
 * Runs the task that the mapper makes of each item of a stream, and completes once they all have.
 */
final class FlatMapCompletion extends Task {
    private final ItemStream stream;
    private final Mapper mapper;

    FlatMapCompletion(ItemStream stream, Mapper mapper) {
        this.stream = stream;
        this.mapper = mapper;
    }

    @Override
    protected final void run(final Runnable onComplete) {
        // One more than the item count; the final one.run() below spends the extra count, so
        // completion cannot fire while subscriptions are still being made. With two items the
        // count goes 3, 2, 1, 0; with none, the last call takes 1 to 0 and completes at once.
        final int[] remaining = {stream.items.size() + 1};
        Runnable one = new Runnable() {
            @Override
            public void run() {
                synchronized (remaining) {
                    if (--remaining[0] != 0) {
                        return;
                    }
                }
                // Runs outside the lock, and only for the call that reaches zero.
                onComplete.run();
            }
        };
        for (Object item : stream.items) {
            ((Task) mapper.map(item)).subscribe(one);
        }
        one.run();
    }
}
