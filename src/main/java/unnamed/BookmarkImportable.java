package unnamed;

/**
 * Takes the bookmarks an import reads.
 */
public interface BookmarkImportable extends BookmarkImportListener {
}
