package unnamed;

/**
 * A list of feed items that ads can be mixed into.
 */
public interface Feed extends ItemListSource {
}
