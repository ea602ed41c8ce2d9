/*
 * Changes the transfer of Download only for data URLs. Instead of a network fetch, a thread
 * decodes the payload of the URL, writes it to the partial file in one go and ends the transfer.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;
import android.webkit.CookieManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A download started from a web page. A data URL, as the page's blob data comes, holds the file
 * itself, which is written out; other URLs are fetched with the cookie that WebView keeps for them.
 */
public class WebDownload extends Download {
    public WebDownload(String url, String pageUrl, String mimeType, String suggestedName, FilePath target) {
        super(url, pageUrl, mimeType, suggestedName, target);
        // No cookie is looked up for a data URL.
        cookie = url.startsWith("data:") ? null : CookieManager.getInstance().getCookie(url);
    }

    @Override
    protected Thread createTransfer() throws IOException {
        if (!getUrl().startsWith("data:")) {
            return super.createTransfer();
        }
        return new Thread(new Runnable() {
            @Override
            public void run() {
                String url = getUrl();
                // With no comma, indexOf gives -1 and substring(0, -1) throws; the catch below
                // turns that into an UNKNOWN failure.
                int comma = url.indexOf(',');
                DownloadException error = null;
                try {
                    String data = url.substring(comma + 1);
                    // The header before the comma decides the decoding: ending in ;base64 means
                    // base64, otherwise the data is percent-decoded. So "data:text/plain,hi%21"
                    // yields the three bytes of "hi!".
                    byte[] bytes = url.substring(0, comma).endsWith(";base64")
                            ? Base64.decode(data, Base64.DEFAULT) : Uri.decode(data).getBytes(StandardCharsets.UTF_8);
                    try (OutputStream out = new FileOutputStream(partialFile())) {
                        out.write(bytes);
                    }
                    // Progress is reported once, with the full size, after the file has been
                    // written.
                    updateProgress(bytes.length);
                } catch (IOException | IllegalArgumentException | IndexOutOfBoundsException e) {
                    error = new DownloadException(DownloadFailureCause.UNKNOWN, e.getMessage());
                }
                // Called exactly once on every path, with null on success.
                onTransferEnded(error);
            }
        }, "Download");
    }
}
