/*
 * An identity hook point: onAssembly returns the very source object it is given.
 */
package unnamed;

/**
 * Called on every source that is put together; sources pass through unchanged.
 */
final class SourceHooks {
    private SourceHooks() {
    }

    static <T> Source<T> onAssembly(Source<T> source) {
        return source;
    }
}
