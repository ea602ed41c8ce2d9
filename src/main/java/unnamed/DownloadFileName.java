/*
 * Turns a stored download location into a name to show. A content URI asks its provider for the
 * display name; anything else falls back to the URI's last path segment, or to the raw string.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * Where a download is stored, as a file path or a content URI.
 */
public final class DownloadFileName {
    private final String location;

    public DownloadFileName(String location) {
        this.location = location;
    }

    /**
     * The name to show: the provider's display name for a content URI, else the last path
     * segment.
     */
    public String getDisplayName(Context context) {
        Uri uri = Uri.parse(location);
        if ("content".equals(uri.getScheme())) {
            // Only the DISPLAY_NAME column is requested, so index 0 below is that column. A null
            // cursor or an empty result falls through to the path segment.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    // Closed in finally, so the cursor is released even when the return above
                    // runs.
                    cursor.close();
                }
            }
        }
        String name = uri.getLastPathSegment();
        // For example, "/sdcard/Download/a.pdf" gives "a.pdf", and a location with no path segment
        // returns itself unchanged.
        return name != null ? name : location;
    }
}
