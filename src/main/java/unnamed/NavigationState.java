package unnamed;

/**
 * The navigation state of a tab: its history entries.
 */
public interface NavigationState {
}
