package unnamed;

/**
 * Wrapper around a favorite reference.
 */
public class FavoriteItemWrapper extends FavoriteItemRef {

    public FavoriteItemWrapper(FavoriteItem fav) {
        super(fav);
    }
}
