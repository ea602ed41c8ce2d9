/*
 * Adds nothing of its own: the constructor passes the name, title, description and default state
 * straight to PrefsToggle.
 */
package unnamed;

/**
 * A developer flag: its key, the title and description shown for it, and its default state. The
 * flags are created and looked up by name through {@link FeatureFlags#find}.
 */
public abstract class FeatureFlag extends PrefsToggle {
    protected FeatureFlag(String name, String title, String description, boolean enabled) {
        super(name, title, description, enabled);
    }
}
