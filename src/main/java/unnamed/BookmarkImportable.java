package unnamed;

public interface BookmarkImportable {
}
