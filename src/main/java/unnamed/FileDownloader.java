/*
 * Downloads a request's URL into request.file on a worker thread and reports each stage to the
 * request's DownloadCallback by posting runnables to a main-looper handler. After applyRequest
 * sends the request, a 200 response is streamed into the file in 4 KB chunks. A start notice is
 * posted first, then success or error depending on how the file size compares with the content
 * length. Any other status reads the error stream and posts a failure, and an IOException posts an
 * error. The finally block closes the connection and both streams.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public class FileDownloader extends HttpClientBase {
    static final String TAG = FileDownloader.class.getSimpleName();
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns the single shared instance from HttpClientBase's per-class cache.
     */
    public static FileDownloader getInstance() {
        return (FileDownloader) HttpClientBase.getInstance(FileDownloader.class);
    }

    public final void downloadFile(URLConnection conn, final HttpRequest request) {
        InputStream is = null;
        FileOutputStream fos = null;
        DownloadCallback callback = request.fileCallback;
        try {
            applyRequest(conn, request);
            final int statusCode = ConnectionUtils.getResponseCode2(conn);
            if (statusCode == 200) {
                is = conn.getInputStream();
                int len = conn.getContentLength();
                File file = request.file;
                fos = new FileOutputStream(file);
                handler.post(new DownloadStartRunnable(this, callback));
                byte[] buffer = new byte[4096];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                // a zero or negative content length means the size is unknown
                if (file.length() == len || len <= 0) {
                    // Example: with len 10240 and 10240 bytes written, success is posted; with
                    // 8192 of 10240 written, an IOException describing the shortfall is posted
                    // instead.
                    handler.post(new DownloadSuccessRunnable(this, callback, file, statusCode));
                } else {
                    handler.post(new DownloadErrorRunnable(this, callback,
                            new IOException("incomplete download: " + file.length() + " of " + len + " bytes")));
                }

            } else {
                is = ConnectionUtils.getErrorStream2(conn);
                String resultStr = readStream(is);
                // The error-stream text goes to TextDownloadSuccessRunnable, which reports it to
                // the callback as a failure.
                handler.post(new TextDownloadSuccessRunnable(this, callback, resultStr, statusCode));
            }
        } catch (IOException e) {
            String msg = e.getMessage();
            StringBuilder sb = new StringBuilder();
            sb.append("network error : ").append(msg);
            // Only IOException is handled here; other throwables pass up to the caller.
            handler.post(new DownloadErrorRunnable(this, callback, e));
        } finally {
            if (conn != null) {
                ConnectionUtils.disconnect2(conn);
            }
            StreamUtils.closeQuietly(fos);
            StreamUtils.closeQuietly(is);
        }
    }
}
