/*
 * Links a web view to a download listener. The constructor registers a JavaScript object named
 * "BlobDownloadCallback", whose callbacks read webView and downloadListener back from this bridge.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.webkit.DownloadListener;
import com.opera.android.R;

final class BlobDownloadBridge
{
    final WebViewHost webView;
    final DownloadListener downloadListener;
    static final ResourceRef errorMessage;
    
    @SuppressLint({ "AddJavascriptInterface" })
    BlobDownloadBridge(final WebViewHost webView, final DownloadListener downloadListener) {
        super();
        this.webView = webView;
        this.downloadListener = downloadListener;
        this.webView.addJavascriptInterface(new BlobDownloadJsInterface(this, (byte)0), "BlobDownloadCallback");
    }
    
    static {
        // A reference to a raw resource, built once when the class loads.
        errorMessage = ResourceRef.of(R.raw.blob_download_error);
    }
}
