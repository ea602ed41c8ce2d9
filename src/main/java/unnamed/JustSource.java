package unnamed;

/**
 * A source of one value that is known at once.
 */
final class JustSource<T> extends Source<T> {
    final T value;

    JustSource(T value) {
        this.value = value;
    }
}
