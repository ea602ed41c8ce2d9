/*
 * A single accessor for the FavoriteFolder whose contents are shown.
 */
package unnamed;

/**
 * Something that shows the favorites of one folder.
 */
public interface FavoriteContainer {
    FavoriteFolder getFolder();
}
