package unnamed;

/**
 * Flags reported in usage statistics, by their lowercased names.
 */
public enum OspFlag {
}
