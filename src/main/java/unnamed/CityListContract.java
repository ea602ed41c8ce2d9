/*
 * Builds content URIs for city list rows: the table URI, plus the row id appended as a final path
 * segment.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

/**
 * The city list rows of the newsfeed content provider.
 */
public final class CityListContract {
    public static final String PATH = "citylist";
    public static final Uri CONTENT_URI = Uri.parse("content://com.opera.mini.gtrpro.newsfeed/" + PATH);

    private CityListContract() {
    }

    /**
     * For id 42 the result is CONTENT_URI followed by /42.
     */
    public static Uri buildUri(long id) {
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }
}
