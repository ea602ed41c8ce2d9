package unnamed;

/**
 * Where a stats event listener is registered for the events it receives.
 */
public interface EventRegistry {
}
