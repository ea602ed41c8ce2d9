/*
 * Receives integer progress updates and a completion notice.
 */
package unnamed;

public interface ProgressCallback {
    void onProgress(int progress);

    void onComplete();
}
