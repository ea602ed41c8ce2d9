/*
 * Single-method conversion hook for list items, applied to each item.
 */
package unnamed;

/**
 * Maps a list item to another object, or to null to leave it out.
 */
interface ItemMapper {
    Object transformAd(Object item);
}
