/*
 * Display modes of a favorite tile during grid drag and drop.
 */
package unnamed;

/**
 * How a favorite tile is shown in the grid: normally, hidden while it is moved, hidden while it is
 * dragged, or highlighted as a drop target.
 */
public enum ItemState {
    NORMAL,
    INVISIBLE,
    DRAGGING,
    HIGHLIGHTED
}
