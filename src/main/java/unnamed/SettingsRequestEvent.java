package unnamed;

/**
 * Posted to ask for the settings to be opened, so the user can change one.
 */
public class SettingsRequestEvent {
}
