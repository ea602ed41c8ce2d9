package unnamed;

import android.content.ContentUris;
import android.net.Uri;

/**
 * The cache tables of the newsfeed content provider that keep the latest request of each kind,
 * the feedback messages and the location.
 */
public final class NewsfeedContract {
    /**
     * Every URI and MIME type built below embeds this; it must equal the authority the provider is
     * registered under.
     */
    public static final String AUTHORITY = "com.opera.mini.gtrpro.newsfeed";

    private NewsfeedContract() {
    }

    static Uri buildUri(String path, long id) {
        return ContentUris.withAppendedId(Uri.parse("content://" + AUTHORITY + "/" + path), id);
    }

    /**
     * A dir type, meaning a set of rows, e.g. vnd.android.cursor.dir/AUTHORITY/feedback_msg_cache.
     */
    static String contentType(String path) {
        return "vnd.android.cursor.dir/" + AUTHORITY + "/" + path;
    }

    public static final class LatestNewsfeedRequest {
        public static final String PATH = "latest_newsfeed_request";
        public static final String TABLE = "latest_newsfeed_request";
        public static final String CONTENT_TYPE = contentType(PATH);

        /**
         * Row URI for this table; the id is appended as the last path segment.
         */
        public static Uri buildUri(long id) {
            return NewsfeedContract.buildUri(PATH, id);
        }
    }

    public static final class LatestCategoryRequest {
        public static final String PATH = "latest_category_request";
        public static final String TABLE = "latest_category_request";
        public static final String CONTENT_TYPE = contentType(PATH);

        public static Uri buildUri(long id) {
            return NewsfeedContract.buildUri(PATH, id);
        }
    }

    public static final class FeedbackMsgCache {
        public static final String PATH = "feedback_msg_cache";
        public static final String TABLE = "feedback_msg_cache";
        public static final String CONTENT_TYPE = contentType(PATH);

        public static Uri buildUri(long id) {
            return NewsfeedContract.buildUri(PATH, id);
        }
    }

    public static final class LocationCache {
        public static final String PATH = "location_cache";
        public static final String TABLE = "location_cache";
        public static final String CONTENT_TYPE = contentType(PATH);

        public static Uri buildUri(long id) {
            return NewsfeedContract.buildUri(PATH, id);
        }
    }
}
