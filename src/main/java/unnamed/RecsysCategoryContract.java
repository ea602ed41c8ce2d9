/*
 * Builds URIs for the category rows: the table's content URI, and for one row that URI with the
 * row id appended as the last path segment.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

/**
 * The category rows of the recsys content provider.
 */
public final class RecsysCategoryContract {
    public static final String PATH = "category";
    public static final Uri CONTENT_URI = Uri.parse("content://com.opera.mini.gtrpro.recsys/" + PATH);

    private RecsysCategoryContract() {
    }

    public static Uri buildUri(long id) {
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }
}
