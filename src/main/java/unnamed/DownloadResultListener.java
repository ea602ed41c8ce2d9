/*
 * Implemented by code that waits on the outcome of an HTTP request.
 */
package unnamed;

/**
 * Hears how an HTTP request went: a response (serverOk is false for a 5xx status), or a failure.
 */
public interface DownloadResultListener {
    void onResponse(boolean serverOk);

    void onFailure(DownloadFailure failure);
}
