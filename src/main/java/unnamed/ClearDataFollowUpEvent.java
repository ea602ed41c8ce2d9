package unnamed;

/**
 * Posted after the user has cleared the browsing data, so what follows from it can run.
 */
public final class ClearDataFollowUpEvent {
}
