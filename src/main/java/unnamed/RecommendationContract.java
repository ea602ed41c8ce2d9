/*
 * Names the content URI of the recommendation rows and builds the URI of a single row from it.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

/**
 * The recommended article rows of the recsys content provider.
 */
public final class RecommendationContract {
    public static final String PATH = "recommendation";
    public static final Uri CONTENT_URI = Uri.parse("content://com.opera.mini.gtrpro.recsys/" + PATH);

    private RecommendationContract() {
    }

    /**
     * Appends the row id as a path segment; id 42 gives the base URI followed by /42.
     */
    public static Uri buildUri(long id) {
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }
}
