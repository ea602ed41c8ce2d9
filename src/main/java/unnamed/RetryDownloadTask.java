/*
 * A base download task built with the one-argument base constructor.
 */
package unnamed;

public class RetryDownloadTask extends BaseDownloadTask {
    public RetryDownloadTask(Download download) {
        super(download);
    }
}
