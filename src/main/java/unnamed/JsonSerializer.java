package unnamed;

import org.json.JSONObject;

import java.util.Map;

/**
 * Writes maps, with their nested maps, collections and values, as JSON text.
 */
final class JsonSerializer {
    String toJson(Map<String, Object> data) {
        return new JSONObject(data).toString();
    }
}
