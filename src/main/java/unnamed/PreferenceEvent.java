/*
 * An immutable event whose only data is the key given to its constructor.
 */
package unnamed;

/**
 * Posted when a setting changes: its key.
 */
public class PreferenceEvent {
    public final String key;

    public PreferenceEvent(String key) {
        this.key = key;
    }
}
