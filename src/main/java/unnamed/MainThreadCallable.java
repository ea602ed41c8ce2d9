/*
 * A callback run on the UI thread that returns an untyped result.
 */
package unnamed;

/**
 * Work that has to run on the UI thread and gives a result.
 */
public interface MainThreadCallable {
    Object call();
}
