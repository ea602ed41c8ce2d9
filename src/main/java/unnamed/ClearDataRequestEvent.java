package unnamed;

/**
 * Posted when the user asks, from the privacy settings, for the browsing data to be cleared.
 */
public final class ClearDataRequestEvent {
}
