/*
 * Immutable column and row pair that locates a cell in a grid.
 */
package unnamed;

public final class GridCoordinates {
    public final int column;
    public final int row;

    public GridCoordinates(int column, int row) {
        this.column = column;
        this.row = row;
    }
}
