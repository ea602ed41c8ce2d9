/*
 * Builds content URIs for newsfeed images: the provider's image path, or one row by appending its
 * numeric id.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

/**
 * The image rows of the newsfeed content provider.
 */
public final class ImageContract {
    public static final String PATH = "newsfeedimgs";
    public static final Uri CONTENT_URI = Uri.parse("content://com.opera.mini.gtrpro.newsfeed/" + PATH);

    private ImageContract() {
    }

    public static Uri buildUri(long id) {
        // Appends the id as the last path segment; for example, id 7 gives the base URI followed
        // by /7.
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }
}
