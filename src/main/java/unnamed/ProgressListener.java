/*
 * Callback for a single integer progress value as it changes.
 */
package unnamed;

/**
 * Told of a new progress value.
 */
public interface ProgressListener {
    void onProgressChanged(int progress);
}
