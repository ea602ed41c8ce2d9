/*
 * Wraps the one listener that progress values are forwarded to; the listener is fixed when the
 * relay is built.
 */
package unnamed;

/**
 * Holds the listener that a page's loading progress, from 0 to 10000, is handed on to.
 */
public final class ProgressRelay {
    final ProgressListener listener;

    public ProgressRelay(ProgressListener listener) {
        this.listener = listener;
    }
}
