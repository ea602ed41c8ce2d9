/*
 * Two values; each MenuEntry holds one in its final type field.
 */
package unnamed;

/**
 * When a menu entry shows: always, or only where its feature is (on tablets).
 */
public enum MenuItemType {
    ALWAYS,
    FEATURE_GATED
}
