package unnamed;

/**
 * The engine a page is rendered with.
 */
public enum EngineType {
    OBML,
    WebviewTurbo,
    WebviewDirect
}
