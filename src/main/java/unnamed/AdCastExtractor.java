/*
 * Mapper singleton that casts a feed item to AdModel, mapping any other item to null.
 */
package unnamed;

final class AdCastExtractor implements Mapper {
    static final Mapper INSTANCE = new AdCastExtractor();

    private AdCastExtractor() {
    }

    @Override
    public Object map(Object x) {
        FeedItem item = (FeedItem) x;
        return item instanceof AdModel ? (AdModel) item : null;
    }
}
