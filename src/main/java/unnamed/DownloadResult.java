/*
 * Pairs a download with the file that a download thread writes to and reports on.
 */
package unnamed;

import java.io.File;

/**
 * A download and the file its data is written to.
 */
public class DownloadResult {
    public final Download download;
    public final File file;

    public DownloadResult(Download download, File file) {
        this.download = download;
        this.file = file;
    }
}
