package unnamed;

import android.content.ContentUris;
import android.net.Uri;

/**
 * The category rows of the newsfeed content provider.
 */
public final class CategoryContract {
    public static final String PATH = "categories";
    public static final Uri CONTENT_URI = Uri.parse("content://com.opera.mini.gtrpro.newsfeed/" + PATH);

    private CategoryContract() {
    }

    public static Uri buildUri(long id) {
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }
}
