/*
 * Streams the URL's body into a .part file beside the target and renames it into place only when
 * the whole body has arrived, so the target path never holds a partial download. Any failure
 * returns null.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Downloads one thumbnail into its cache file. Returns the file, or null when the download
 * failed; a partial file is removed.
 */
public final class ThumbnailFetcher implements Callable<File> {
    private final File file;
    private final String url;

    public ThumbnailFetcher(File file, String url) {
        this.file = file;
        this.url = url;
    }

    @Override
    public File call() {
        File partial = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 counts as failure, and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Lets an interrupted thread stop between reads; the IOException lands in the
                    // catch, which returns null.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new IOException("Cancelled");
                    }
                    out.write(buffer, 0, read);
                }
            }
            // A failed rename also gives null.
            return partial.renameTo(file) ? file : null;
        } catch (IOException | ClassCastException e) {
            return null;
        } finally {
            // Runs on every path: after a successful rename no .part file is left, and otherwise
            // this removes the partial download.
            partial.delete();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
