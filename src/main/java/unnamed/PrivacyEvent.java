package unnamed;

/**
 * Asks for the privacy statement to be shown.
 */
public final class PrivacyEvent {
}
