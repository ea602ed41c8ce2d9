/*
 * Converts a map into org.json objects by walking it recursively, then prints the result; wrap
 * turns each value into the org.json type that prints it.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Collection;
import java.util.Map;

/**
 * Writes maps, with their nested maps, collections, JSON values and plain values, as JSON text;
 * null values are written as null.
 */
final class JsonSerializer {
    String toJson(Map<String, Object> data) {
        try {
            return wrap(data).toString();
        } catch (JSONException e) {
            // A JSONException, such as JSONObject.put rejecting a non-finite number, surfaces as
            // an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    private static Object wrap(Object value) throws JSONException {
        if (value == null) {
            // JSONObject.NULL is used rather than null, because JSONObject.put with null drops the
            // key instead of writing null.
            return JSONObject.NULL;
        }
        if (value instanceof JsonValue) {
            // Prints the node and reparses it with org.json, so its text decides the result; a
            // parsed true comes back as the string "true".
            return new JSONTokener(value.toString()).nextValue();
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so a null key becomes "null".
                object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object element : (Collection<?>) value) {
                array.put(wrap(element));
            }
            return array;
        }
        return value;
    }
}
