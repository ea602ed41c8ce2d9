/*
 * Turns an ad server JSON response into ad items. It reads one shared expirationTimestamp, builds
 * a SingleAd or GridAd for each entry of the ads array, and converts each one to an AdItem tagged
 * with the access id and a running index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponseParser {
    private static int requestCounter;

    static List parse(final AdRequest adRequest, final String accessId, final String s) throws JSONException {
        // A missing key or wrong JSON type throws JSONException out of parse; the loader callbacks
        // catch it and report an ad error.
        final JSONObject jsonObject = new JSONObject(s);
        final long expirationTimestamp = jsonObject.getLong("expirationTimestamp");
        final JSONArray jsonArray = jsonObject.getJSONArray("ads");
        final int length = jsonArray.length();
        final List list = new ArrayList<>(length);
        for (int i = 0; i < length; ++i) {
            final JSONObject element = jsonArray.getJSONObject(i);
            final AdType adType = AdType.fromValue(element.getString("adType"));
            BaseAd baseAd;
            // Grid entries are built here but their toAdItem always throws, so they are left out
            // below.
            switch (adType) {
                case GridAd:
                    {
                        final int rowCount = element.getInt("rowCount");
                        final int columnCount = element.getInt("columnCount");
                        final SingleAd[] ads = GridAd.parseAds(element.getJSONArray("ads"), expirationTimestamp);
                        baseAd = new GridAd(rowCount, columnCount, ads);
                        break;
                    }
                case SingleAd:
                    baseAd = SingleAd.fromJson(element, expirationTimestamp);
                    break;
                default:
                    throw new UnsupportedOperationException("Unknown ad type.");
            }
            list.add(baseAd);
        }
        // Ads that fail to convert are left out
        return Lists.map(list, (Transformer<BaseAd, AdItem>) ad -> {
            AdItem adItem = null;
            try {
                // The static counter is read and incremented before toAdItem runs, so a failed
                // conversion still uses up a number. Three ads get 0, 1 and 2 even if the second
                // fails, and the count continues across calls.
                adItem = ad.toAdItem(adRequest, accessId, requestCounter++);
            } catch (Exception ignored) {
            }
            return adItem;
        });
    }
}
