/*
 * A base class for list items with a public pending-removal flag, which is false until set.
 */
package unnamed;

/**
 * A list item that can be taken out of its list for a while; it is pending removal until it is
 * put back or dropped.
 */
public abstract class RemovableItem {
    public boolean pendingRemoval;
}
