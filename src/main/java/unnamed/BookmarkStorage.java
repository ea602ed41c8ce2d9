package unnamed;

public class BookmarkStorage {
}
