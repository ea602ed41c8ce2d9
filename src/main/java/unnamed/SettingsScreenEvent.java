/*
 * Event that carries the name of a settings screen, fixed at construction.
 */
package unnamed;

public class SettingsScreenEvent {
    public final String screen;

    public SettingsScreenEvent(String screen) {
        this.screen = screen;
    }
}
