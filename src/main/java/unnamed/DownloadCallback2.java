/*
 * Forwards progress straight to the download; on finish it takes the download's pending result and
 * clears it, then reports success, failure, or nothing for an INTERRUPTED cause.
 */
package unnamed;

public abstract class DownloadCallback2 implements DownloadListener2 {
    final Download download;

    protected DownloadCallback2(Download download)
    {
        this.download = download;
    }

    @Override
    public void onProgress(long progress) {
        download.updateProgress(progress);
    }

    @Override
    public final void onFinished(DownloadError error) {
        DownloadResult result = download.pendingResult;
        // The result is cleared before dispatch, so it is handed out at most once, even when
        // nothing is dispatched.
        download.pendingResult = null;
        if (error == null || error.cause != DownloadFailureCause.INTERRUPTED) {
            if (error == null) {
                onSuccess(result);
            } else {
                // The first argument is true only when the cause requires auth and the OAuth store
                // reports no authorization.
                onFailure(error.cause.requiresAuth && !ServiceLocator.getOauthStore().isAuthorized(), error, result);
            }
        }
    }

    public abstract void onSuccess(DownloadResult result);
    public abstract void onFailure(boolean retryable, DownloadError error, DownloadResult result);
}
