package unnamed;

public class BookmarkReader {
}
