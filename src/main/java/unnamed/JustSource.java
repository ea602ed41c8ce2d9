/*
 * Source emitting one stored value, passed straight to each callback inside subscribeActual; a
 * null value is passed on as it is.
 */
package unnamed;

/**
 * A source of one value that is known at once; each subscriber gets it.
 */
final class JustSource<T> extends Source<T> {
    final T value;

    JustSource(T value) {
        this.value = value;
    }

    @Override
    protected void subscribeActual(Callback<? super T> callback) {
        callback.accept(this.value);
    }
}
