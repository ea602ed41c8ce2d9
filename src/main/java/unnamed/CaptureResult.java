package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * Reads the result of a camera capture.
 */
final class CaptureResult {
    private CaptureResult() {
    }

    /**
     * The URI of the captured image as a string, or null when the result has none.
     */
    static String getPath(Intent data) {
        Uri uri = data != null ? data.getData() : null;
        return uri != null ? uri.toString() : null;
    }
}
