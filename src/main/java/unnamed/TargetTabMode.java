package unnamed;

/**
 * Which browsing mode a tab opened from a list takes.
 */
public enum TargetTabMode {
    /** The mode of the tab that was active last. */
    SAME_AS_LAST_ACTIVE
}
