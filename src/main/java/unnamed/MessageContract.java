/*
 * Builds content URIs for message rows. CONTENT_URI is the provider's authority plus "message",
 * and buildUri(7) appends "/7" to it.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

/**
 * The message rows of the newsfeed content provider.
 */
public final class MessageContract {
    public static final String PATH = "message";
    public static final Uri CONTENT_URI = Uri.parse("content://com.opera.mini.gtrpro.newsfeed/" + PATH);

    private MessageContract() {
    }

    public static Uri buildUri(long id) {
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }
}
