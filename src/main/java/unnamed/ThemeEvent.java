package unnamed;

/**
 * Posted when the user has chosen a theme during onboarding.
 */
public final class ThemeEvent {
}
