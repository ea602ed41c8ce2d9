/*
 * Pairs a favorite with the DragSource it came from, both final and fixed at construction.
 */
package unnamed;

/**
 * Posted when a dragged favorite is dropped, with the item and where the drag started.
 */
public final class FavoriteItemOpenEvent {
    public final FavoriteItem item;
    public final DragSource source;

    public FavoriteItemOpenEvent(FavoriteItem item, DragSource source) {
        this.item = item;
        this.source = source;
    }
}
