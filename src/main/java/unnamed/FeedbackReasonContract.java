/*
 * Content provider constants and a URI builder for feedback reason rows.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

/**
 * The feedback reason rows of the newsfeed content provider.
 */
public final class FeedbackReasonContract {
    public static final String PATH = "feedback_reasons";
    public static final Uri CONTENT_URI = Uri.parse("content://com.opera.mini.gtrpro.newsfeed/" + PATH);

    private FeedbackReasonContract() {
    }

    /**
     * Appends the id as the last path segment, so id 42 gives a URI ending in feedback_reasons/42.
     */
    public static Uri buildUri(long id) {
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }
}
