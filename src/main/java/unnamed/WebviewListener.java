/*
 * Callbacks for a load being asked for and for a load finishing.
 */
package unnamed;

/**
 * Follows the loads of a SimpleWebviewWrapper: a load asked for, and a load done.
 */
public interface WebviewListener {
    void onLoadRequested();

    void onLoadFinished();
}
