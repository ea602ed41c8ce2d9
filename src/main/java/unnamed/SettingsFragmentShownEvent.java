/*
 * Event object that carries the fragment that was shown; the reference is fixed once the event is
 * built.
 */
package unnamed;

public class SettingsFragmentShownEvent {
    public final Object fragment;

    public SettingsFragmentShownEvent(Object fragment) {
        this.fragment = fragment;
    }
}
