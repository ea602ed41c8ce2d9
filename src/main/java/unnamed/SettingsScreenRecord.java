/*
 * Mutable record that holds a settings screen name, written through setScreen.
 */
package unnamed;

public final class SettingsScreenRecord {
    private String screen;

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
