/*
 * Two modes a page can be shown in: plain, or reader mode.
 */
package unnamed;

public enum PageMode {
    None,
    ReaderMode
}
