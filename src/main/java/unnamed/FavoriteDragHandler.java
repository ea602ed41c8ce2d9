/*
 * One callback, given the view holder of the row to drag.
 */
package unnamed;

/**
 * Starts dragging a favorite row, when its drag handle is touched.
 */
public interface FavoriteDragHandler {
    void startDrag(FavoriteViewHolder holder);
}
