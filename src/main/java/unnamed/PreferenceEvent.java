package unnamed;

/**
 * Posted when a setting changes: its key, and for the statistics the 1-based scope, category and
 * action of the change, whether the setting is now on and its value.
 */
public class PreferenceEvent {
    public final String key;
    public final int scope;
    public final int category;
    public final int action;
    public final boolean enabled;
    public final int value;

    public PreferenceEvent(String key) {
        this(key, 0, 0, 0, false, 0);
    }

    public PreferenceEvent(String key, int scope, int category, int action, boolean enabled, int value) {
        this.key = key;
        this.scope = scope;
        this.category = category;
        this.action = action;
        this.enabled = enabled;
        this.value = value;
    }
}
