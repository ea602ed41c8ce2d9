/*
 * Parses a JSON array of tracker objects into entries, each holding an EventType and its URLs in
 * array order.
 */
package unnamed;

import android.support.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tracking URLs that an ad response gives for one event type, as in
 * {"eventType": "IMPRESSION", "urls": ["https://..."]}.
 */
final class EventTrackerEntry {
    @NonNull
    final EventType type;
    @NonNull
    final String[] urls;

    private EventTrackerEntry(@NonNull final EventType type, @NonNull final String[] urls) {
        this.type = type;
        this.urls = urls;
    }

    @NonNull
    static EventTrackerEntry[] parseAll(@NonNull final JSONArray array) throws JSONException {
        // One entry per element, so the result has the array's length and order, and an empty
        // array gives an empty result.
        final EventTrackerEntry[] trackers = new EventTrackerEntry[array.length()];
        for (int i = 0; i < array.length(); ++i) {
            final JSONObject tracker = array.getJSONObject(i);
            // A missing or non-array urls, or a non-string element, throws JSONException and fails
            // the whole parse; eventType is read with optString, so its absence does not throw
            // here.
            final JSONArray urlArray = tracker.getJSONArray("urls");
            final String[] urls = new String[urlArray.length()];
            for (int j = 0; j < urls.length; ++j) {
                urls[j] = urlArray.getString(j);
            }
            trackers[i] = new EventTrackerEntry(EventType.fromValue(tracker.optString("eventType")), urls);
        }
        return trackers;
    }
}
