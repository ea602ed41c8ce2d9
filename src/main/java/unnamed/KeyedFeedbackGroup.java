/*
 * Maps a key to a feedback group and is written as a JSON array: each element holds the group's
 * fields plus the key under a configured member name. Subclasses supply that member name, how to
 * read a key back and how to create an empty group. Groups created while loading share the
 * listener given at construction.
 */
package unnamed;

import java.util.Map;

public abstract class KeyedFeedbackGroup<K, V extends FeedbackGroup<?>> extends MetricMap<K, V> {
    protected final String key;
    private final FeedbackListener listener;

    KeyedFeedbackGroup(String str, FeedbackListener feedbackListener) {
        this.key = str;
        this.listener = feedbackListener;
    }

    /**
     * Numeric keys stay JSON numbers and other keys become strings, e.g. key 42 with member name
     * "id" yields an element with the group's fields plus "id": 42.
     */
    public final JsonArray toJsonArray(boolean checkpoint) {
        JsonArray jsonArray = new JsonArray();
        for (Map.Entry<K, V> entry : metrics.entrySet()) {
            JsonObject jsonMap = entry.getValue().toJsonMap(checkpoint);
            JsonPrimitive keyValue = entry.getKey() instanceof Number ? new JsonPrimitive((Number) entry.getKey())
                    : new JsonPrimitive(entry.getKey().toString());
            jsonMap.put(key, keyValue);
            jsonArray.add(jsonMap);
        }
        return jsonArray;
    }

    protected abstract V createGroup(FeedbackListener feedbackListener);

    /**
     * Returns the existing group or stores a new one, so repeated keys reuse the same group.
     */
    protected final V getOrCreate(K k, FeedbackListener feedbackListener) {
        V feedbackGroup = get(k);
        if (feedbackGroup == null) {
            feedbackGroup = createGroup(feedbackListener);
            put(k, feedbackGroup);
        }
        return feedbackGroup;
    }

    /**
     * The key member is removed from each element before the group loads it. Elements that repeat
     * a key load into the same group, where later values overwrite earlier ones.
     */
    @Override
    public final void load(JsonValue jsonValue) {
        JsonArray asArray = jsonValue.asArray();
        int size = asArray.elements.size();
        for (int i = 0; i < size; i++) {
            JsonObject asObject = ((JsonValue) asArray.elements.get(i)).asObject();
            K keyOf = keyOf(asObject.get(key));
            String str = key;
            asObject.members.remove(str);
            getOrCreate(keyOf, listener).load(asObject);
        }
    }

    protected abstract K keyOf(JsonValue jsonValue);

    /**
     * Returns the array form, so this group appears as an array inside its parent's object.
     */
    @Override
    public final JsonValue toJsonObject(boolean checkpoint) {
        return toJsonArray(checkpoint);
    }
}
