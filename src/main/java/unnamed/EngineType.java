/*
 * The three rendering engines, usable wherever a StateAction is expected.
 */
package unnamed;

/**
 * The engine a page is rendered with.
 */
public enum EngineType implements StateAction {
    OBML,
    WebviewTurbo,
    WebviewDirect
}
