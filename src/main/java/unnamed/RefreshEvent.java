package unnamed;

/**
 * Posted to ask open screens to refresh their state.
 */
public final class RefreshEvent {
}
