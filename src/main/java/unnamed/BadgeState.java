/*
 * Adding or moving a constant shifts the ordinals, so those icon tables must change with it.
 */
package unnamed;

/**
 * What the omnibar badge shows; the order matches the badge's icon tables.
 */
public enum BadgeState {
    Gone,
    MediaLinks,
    AdBlockingOn,
    AdBlockingOff,
    Facebook,
    ReaderModeOn,
    ReaderModeOff,
    WebPage
}
