/*
 * An event carrying a theme as a plain int.
 */
package unnamed;

public class ThemeChangeEvent {
    public final int theme;

    public ThemeChangeEvent(int theme) {
        this.theme = theme;
    }
}
