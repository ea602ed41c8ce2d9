/*
 * Implemented by a grid's adapter; drag code consults canDropItem and reports the result through
 * onDrop.
 */
package unnamed;

/**
 * Grid adapter side of a drag: asks whether the dragged cell may drop on a target and is told of
 * the drop. A target of -1 means the drag ended over no cell.
 */
public interface DragAdapter {
    boolean canDropItem(int target, int dragged);

    void onDrop(DragSource dragSource, int dragged, int target);
}
