/*
 * One parsed ad: a creative of a known type, tracker URLs grouped by event type, a click URL, an
 * optional ecpm and the response's expiry. fromJson reads it from a JSON entry. toAdItem turns it
 * into an ExpiringAd and fails for creatives that report themselves unsupported.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class SingleAd extends BaseAd {
    private final long expirationTimestamp;
    @NonNull
    private final Creative creative;
    @NonNull
    private final Map<EventType, List<String>> trackersByEvent;
    @Nullable
    private final Double ecpm;
    @NonNull
    private final String clickUrl;

    private SingleAd(@NonNull final Creative creative, @NonNull final EventTrackerEntry[] array, @NonNull final String clickUrl, @Nullable final Double ecpm, final long expirationTimestamp) {
        this.creative = creative;
        // Every event type gets an empty list first, so lookups never return null and an event
        // without trackers yields an empty list.
        final HashMap<EventType, List<String>> hashMap = new HashMap<EventType, List<String>>();
        final EventType[] values = EventType.values();
        for (final EventType eventType : values) {
            hashMap.put(eventType, new ArrayList<String>());
        }
        for (final EventTrackerEntry eventTracker : array) {
            // Entries of the same type are appended in order, and duplicates are kept.
            hashMap.get(eventTracker.type).addAll(Arrays.asList(eventTracker.urls));
        }
        this.trackersByEvent = (Map<EventType, List<String>>)hashMap;
        this.clickUrl = clickUrl;
        this.ecpm = ecpm;
        this.expirationTimestamp = expirationTimestamp;
    }

    @NonNull
    public static SingleAd fromJson(@NonNull final JSONObject jsonObject, final long n) throws JSONException {
        final JSONObject jsonObject2 = jsonObject.getJSONObject("creative");
        final String string = jsonObject2.getString("creativeType");
        Creative jsonObject3 = null;
        // Creative type names must match exactly, including case; any other value throws
        // JSONException, which fails the whole response.
        switch (string) {
            default:
                throw new JSONException("Unexpected creative type");
            case "video":
                jsonObject3 = new VideoCreative(jsonObject2);
                break;
            case "image":
                jsonObject3 = new ImageCreative(jsonObject2);
                break;
            case "BIG_CARD":
                jsonObject3 = new BigCardCreative(jsonObject2);
                break;
        }
        // ecpm is optional and stays null when absent, while eventTrackers and clickUrl are
        // required.
        return new SingleAd(jsonObject3, EventTrackerEntry.parseAll(jsonObject.getJSONArray("eventTrackers")), jsonObject.getString("clickUrl"), jsonObject.has("ecpm") ? Double.valueOf(jsonObject.getDouble("ecpm")) : null, n);
    }

    @NonNull
    @Override
    public final AdItem toAdItem(@NonNull final AdRequest adRequest, @NonNull final String s, final int i) {
        // Unsupported creatives throw; AdResponseParser leaves them out.
        if (!this.creative.isSupported()) {
            throw new UnsupportedOperationException();
        }
        final AdContent content = this.creative.toContent();
        final String string;
                // The ad id is the combined hash of creative and request plus the parse index,
                // such as "12345,7"; the index keeps apart ads whose hashes are equal.
                string = Arrays.hashCode(new Object[] { this.creative.hashCode(), adRequest.hashCode() }) + "," + i;
        AdRank stickinessRank = adRequest.rank;
        // The ad's own ecpm replaces the request's score only for AdRankScore ranks, while the
        // request's weight is kept.
        if (stickinessRank instanceof AdRankScore && this.ecpm != null) {
            final double weight = ((AdRankScore)stickinessRank).second;
            stickinessRank = new AdRankScore(this.ecpm, weight);
        }
        // Only IMPRESSION and CLICK trackers reach the item; OTHER trackers are not passed on.
        return new ExpiringAd(content, this.trackersByEvent.get(EventType.IMPRESSION), this.trackersByEvent.get(EventType.CLICK), adRequest, s, this.clickUrl, string, this.expirationTimestamp, stickinessRank);
    }
}
