package unnamed;

/**
 * Takes the bookmark data a parser reads.
 */
public interface BookmarkParseListener extends BookmarkDataListener {
}
