/*
 * Maps an ad's JSON object onto a native Creative. Only imageUrl is required, and getString throws
 * JSONException when it is missing. The other fields fall back to empty text or false, and the
 * last two arguments are always null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A native ad with an image, read from the "creative" object of a single ad.
 */
final class ImageCreative extends Creative {
    ImageCreative(JSONObject json) throws JSONException {
        super(CreativeType.NATIVE, json.optString("iconUrl"), json.getString("imageUrl"), json.optString("title"),
                json.optString("description"), json.optBoolean("ctaButtonVisible"), json.optString("ctaButtonText"),
                null, null);
    }
}
