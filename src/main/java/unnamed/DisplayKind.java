/*
 * SHOW is the only kind; it travels in a DisplayEvent's kind field.
 */
package unnamed;

/**
 * What a display event asks of its surface.
 */
public enum DisplayKind {
    SHOW
}
