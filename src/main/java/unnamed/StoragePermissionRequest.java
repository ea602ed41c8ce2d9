package unnamed;

/**
 * Asks for the storage permission; the callback learns the answer.
 */
public class StoragePermissionRequest {
    public final DownloadPermissionCallback callback;

    StoragePermissionRequest(DownloadPermissionCallback callback) {
        this.callback = callback;
    }
}
