/*
 * An immutable record of one setting change as counted, with every value fixed at construction.
 */
package unnamed;

/**
 * A change of a setting as the statistics count it: the 1-based scope, category and action of the
 * change, whether the setting is now on and its value.
 */
public class PreferenceStatsEvent {
    /**
     * Scope, category and action are int codes whose meanings are set by whoever posts the event.
     */
    public final int scope;
    public final int category;
    public final int action;
    public final boolean enabled;
    public final int value;

    public PreferenceStatsEvent(int scope, int category, int action, boolean enabled, int value) {
        this.scope = scope;
        this.category = category;
        this.action = action;
        this.enabled = enabled;
        this.value = value;
    }
}
