package unnamed;

/**
 * The kind of browsing a tab belongs to.
 */
public enum BrowsingMode {
    Default,
    Private,
    OperaSync
}
