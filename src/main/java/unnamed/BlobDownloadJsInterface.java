/*
 * Receives blob download results from page script. A success turns the base64 payload into a data
 * URL, works out a Content-Disposition value and posts a BlobDownloadTask through the owner's
 * webView; a failure shows a toast.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.opera.android.R;
import com.opera.android.browser.webview.SecureJsInterface;

final class BlobDownloadJsInterface extends SecureJsInterface
{
    final BlobDownloadBridge owner;
    
    private BlobDownloadJsInterface(final BlobDownloadBridge owner) {
        super();
        this.owner = owner;
    }
    
    BlobDownloadJsInterface(final BlobDownloadBridge owner, final byte dummy) {
        this(owner);
    }
    
    @JavascriptInterface
    public final void onBlobDataFailed(final int error) {
        // The error code is ignored, so every failure shows the same message.
        Toaster.makeText(ServiceLocator.getAppContext(), R.string.blob_download_failed).show(false);
    }
    
    @JavascriptInterface
    public final void onBlobDataReceived(final String url, final String base64Data, final String disposition, final String mimeType, final int contentLength) {
        // Example: mimeType "image/png" and data "QUJD" give "data:image/png;base64,QUJD". An
        // empty or null mimeType drops the type and its semicolon, giving "data:base64,QUJD".
        final String dataUrl = "data:" + (TextUtils.isEmpty(mimeType) ? "" : (mimeType + ";")) + "base64," + base64Data;
        String contentDisposition;
        if (!TextUtils.isEmpty(disposition)) {
            contentDisposition = disposition;
        }
        else {
            // A disposition sent by the page wins. Otherwise a file name is guessed from the URL
            // and mime type, and with no name the header stays null.
            final String fileName = DownloadFileNames.guessFileName(null, url, mimeType);
            if (TextUtils.isEmpty(fileName)) {
                contentDisposition = null;
            }
            else {
                contentDisposition = "Content-Disposition: attachment; filename=\"" + fileName + "\"";
            }
        }
        this.owner.webView.post(new BlobDownloadTask(this, dataUrl, contentDisposition, mimeType, contentLength));
    }
}
