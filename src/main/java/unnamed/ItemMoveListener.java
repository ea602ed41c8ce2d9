/*
 * Receives the source and target positions as a dragged grid cell moves.
 */
package unnamed;

/**
 * Told when a dragged grid cell moves from one position to another.
 */
public interface ItemMoveListener {
    void moveItem(int from, int to);
}
