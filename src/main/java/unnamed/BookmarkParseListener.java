package unnamed;

public interface BookmarkParseListener {
}
