package unnamed;

/**
 * Made once at start-up, before the early initializers; it keeps no state of its own.
 */
public final class ExperimentRegistry {
}
