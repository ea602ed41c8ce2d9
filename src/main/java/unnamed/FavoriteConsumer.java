/*
 * Generic callback that accepts a favorite container of a chosen subtype.
 */
package unnamed;

public interface FavoriteConsumer<T extends FavoriteContainer> {
    void onAccept(T container);
}
