/*
 * Carries one finished blob download to the owner bridge's listener when run, together with the
 * web view's user agent.
 */
package unnamed;

final class BlobDownloadTask implements Runnable
{
    final BlobDownloadJsInterface owner;
    final String dataUrl;
    final String contentDisposition;
    final String mimeType;
    final int contentLength;
    
    BlobDownloadTask(final BlobDownloadJsInterface owner, final String dataUrl, final String contentDisposition, final String mimeType, final int contentLength) {
        super();
        this.owner = owner;
        this.dataUrl = dataUrl;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
        this.contentLength = contentLength;
    }
    
    @Override
    public final void run() {
        // The user agent is read when the task runs, not when it was created. The listener and web
        // view are reached through the JS interface and then its bridge.
        this.owner.owner.downloadListener.onDownloadStart(this.dataUrl, this.owner.owner.webView.getSettings().getUserAgentString(), this.contentDisposition, this.mimeType, this.contentLength);
    }
}
