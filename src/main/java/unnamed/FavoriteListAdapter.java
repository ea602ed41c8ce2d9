/*
 * Positional access that reads the favorite at an index or moves one between indexes.
 */
package unnamed;

/**
 * The list the favorite rows come from; a row moved by dragging is moved here too.
 */
public interface FavoriteListAdapter {
    FavoriteItem getItem(int position);

    void moveItem(int from, int to);
}
