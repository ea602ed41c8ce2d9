/*
 * The URL is built from the stored host, the comment id and the account. The response body is
 * parsed into entries, and the callback is posted with them only when parsing succeeds.
 */
package unnamed;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches a comment with the number of comments under it from the news server, set under
 * "news_server_host" in the general preferences; the answer is a JSON list of comments, each with
 * its "id", "text", "time", "timestamp" and "count". The callback gets them on the main thread;
 * a failed request does not reach it.
 */
final class CommentsRequest extends JsonHttpRequest {

    CommentsRequest(String account, Comment comment, final CommentsCallback callback) {
        // Each request gets its own new CookieManager, so no cookies are shared between requests.
        super(new CookieManager(), commentsUrl(account, comment), new Consumer<String>() {
            @Override
            public void accept(String response) {
                // Parsing runs wherever the response is delivered; only the call to the callback
                // is posted through ThreadChecker.
                final List<CommentEntry> entries = parse(response);
                if (entries != null) {
                    ThreadChecker.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCommentsLoaded(new CommentsResult(entries));
                        }
                    });
                }
            }
        }, RequestMethod.GET);
    }

    private static String commentsUrl(String account, Comment comment) {
        String host = ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).getString("news_server_host", "https://news.example");
        // The id is escaped as one path segment and the account is added as a query parameter, so
        // id 'a b' with account 'x' gives host/comments/a%20b?account=x.
        return Uri.parse(host + "/comments/" + Uri.encode(comment.id)).buildUpon()
                .appendQueryParameter("account", account).build().toString();
    }

    /**
     * Null when the response is missing or is no such list.
     */
    private static List<CommentEntry> parse(String response) {
        if (response == null) {
            return null;
        }
        try {
            JSONArray items = new JSONArray(response);
            List<CommentEntry> entries = new ArrayList<>(items.length());
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // id is required, and a missing one throws and fails the whole list; the other
                // fields fall back to empty text or 0.
                Comment comment = new Comment(item.getString("id"), item.optString("text"), item.optLong("time"),
                        item.optString("timestamp"));
                entries.add(new CommentEntry(comment, item.optInt("count")));
            }
            // An empty array gives an empty list, which is still delivered.
            return entries;
        } catch (JSONException e) {
            return null;
        }
    }
}
