package unnamed;

public class BookmarkStream {
}
