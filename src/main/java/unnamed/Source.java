/*
 * A minimal single-value source. subscribe calls subscribeActual, and the factories wrap either a
 * Consumer or a Callable. subscribeOn moves the work onto a WorkScheduler, and compose applies a
 * Transformer. Nothing is cached, so each subscription produces the value anew. Failures from a
 * Callable go to the callback's onError and are also recorded on that source for getError.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * A value that is produced once a callback subscribes: computed, read or loaded, possibly on a
 * scheduler, and handed to the callback (or null when producing it failed, see
 * {@link #getError}).
 */
public abstract class Source<T> {
    /** Turns one source into another, such as a step of a loading pipeline. */
    public interface Transformer<T, R> {
        Source<R> apply(Source<T> upstream);
    }

    /**
     * Volatile because the value may be produced on a scheduler thread and read on another. It
     * keeps only the latest failure, and nothing here sets it back to null.
     */
    private volatile Throwable error;

    /** Produces the value and hands it to the callback. */
    protected abstract void subscribeActual(Callback<? super T> callback);

    public final void subscribe(Callback<? super T> callback) {
        subscribeActual(callback);
    }

    /** What made the last production fail, or null. */
    public final Throwable getError() {
        return error;
    }

    /** A source whose value the factory hands to each subscriber's callback. */
    public static <T> Source<T> create(Consumer<Callback<? super T>> factory) {
        return new Source<T>() {
            @Override
            protected void subscribeActual(Callback<? super T> callback) {
                // The factory decides when and how to call the callback. Nothing here records
                // errors.
                factory.accept(callback);
            }
        };
    }

    /** A source that computes its value for each subscriber. */
    public static <T> Source<T> fromSupplier(Callable<T> supplier) {
        return new Source<T>() {
            @Override
            protected void subscribeActual(Callback<? super T> callback) {
                T value;
                try {
                    // Any Exception from the supplier, checked or unchecked, is caught here;
                    // Errors still reach the caller.
                    value = supplier.call();
                } catch (Exception e) {
                    // The error is recorded before onError is called, so a callback that reads
                    // getError already sees it.
                    setError(this, e);
                    callback.onError(e);
                    return;
                }
                // This call sits outside the try, so an exception thrown by the callback itself is
                // not reported as a failure of the supplier.
                callback.accept(value);
            }
        };
    }

    /**
     * Same as fromSupplier.
     */
    public static <T> Source<T> of(Callable<T> supplier) {
        return fromSupplier(supplier);
    }

    private static void setError(Source<?> source, Throwable error) {
        source.error = error;
    }

    /** The same source, producing its value on the scheduler. */
    public final Source<T> subscribeOn(WorkScheduler scheduler) {
        Source<T> upstream = this;
        return new Source<T>() {
            @Override
            protected void subscribeActual(Callback<? super T> callback) {
                // Each subscribe posts one task, so the upstream's subscribeActual, and with it
                // the callback, runs on the scheduler's thread. A failure of a fromSupplier
                // upstream is recorded on that upstream, not on this wrapper.
                scheduler.execute(() -> upstream.subscribeActual(callback));
            }
        };
    }

    public final <R> Source<R> compose(Transformer<T, R> transformer) {
        return transformer.apply(this);
    }
}
