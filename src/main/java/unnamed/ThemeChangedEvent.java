/*
 * Carries a ThemeChangeKind telling listeners whether the theme changed.
 */
package unnamed;

/**
 * Posted when the theme chooser closes.
 */
public class ThemeChangedEvent {
    public final ThemeChangeKind kind;

    public ThemeChangedEvent(ThemeChangeKind kind) {
        this.kind = kind;
    }
}
