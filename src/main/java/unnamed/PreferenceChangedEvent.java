/*
 * Carries only the key of a changed preference, fixed once constructed.
 */
package unnamed;

public class PreferenceChangedEvent {
    public final String key;

    public PreferenceChangedEvent(String key) {
        this.key = key;
    }
}
