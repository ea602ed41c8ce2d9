package unnamed;

/**
 * Receives the result of an operation; a {@link Consumer} under the name its callers use.
 */
public interface Callback<T> extends Consumer<T> {
    /** Completion with no value. */
    default void onComplete() {
        accept(null);
    }

    /** Failure: by default, a null value. */
    default void onError(Throwable error) {
        accept(null);
    }

    default void run() {
        accept(null);
    }
}
