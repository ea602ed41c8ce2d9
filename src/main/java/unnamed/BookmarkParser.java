package unnamed;

public class BookmarkParser {
}
