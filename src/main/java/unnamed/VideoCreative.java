/*
 * Builds a Creative of type VIDEO_16x9 from JSON. Missing text, image and button fields do not
 * fail, but a missing videoUrl makes the constructor throw JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A 16:9 video ad, read from the "creative" object of a single ad.
 */
final class VideoCreative extends Creative {
    VideoCreative(JSONObject json) throws JSONException {
        super(CreativeType.VIDEO_16x9, json.optString("iconUrl"), json.optString("imageUrl"), json.optString("title"),
                json.optString("description"), json.optBoolean("ctaButtonVisible"), json.optString("ctaButtonText"),
                null, json.getString("videoUrl"));
    }
}
