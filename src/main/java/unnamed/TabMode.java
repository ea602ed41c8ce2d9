/*
 * The two modes a tab can be in: normal or private.
 */
package unnamed;

public enum TabMode {
    Normal, Private
}
