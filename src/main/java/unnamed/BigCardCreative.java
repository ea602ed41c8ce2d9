/*
 * Builds a big card creative from JSON, where only imageUrl is required.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A big card ad, read from the "creative" object of a single ad.
 */
final class BigCardCreative extends Creative {
    BigCardCreative(JSONObject json) throws JSONException {
        // getString throws JSONException when imageUrl is missing; the optional keys fall back to
        // empty text or false, and the last two fields are always null.
        super(CreativeType.BIG_CARD, json.optString("iconUrl"), json.getString("imageUrl"), json.optString("title"),
                json.optString("description"), json.optBoolean("ctaButtonVisible"), json.optString("ctaButtonText"),
                null, null);
    }
}
