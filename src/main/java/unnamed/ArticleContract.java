/*
 * Holds the content URI of the newsfeed rows and builds the URI of a row by appending its id, so
 * id 42 gives .../newsfeed/42.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

/**
 * The article rows of the newsfeed content provider.
 */
public final class ArticleContract {
    public static final String PATH = "newsfeed";
    public static final Uri CONTENT_URI = Uri.parse("content://com.opera.mini.gtrpro.newsfeed/" + PATH);

    private ArticleContract() {
    }

    public static Uri buildUri(long id) {
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }
}
