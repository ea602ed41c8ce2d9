/*
 * Parameterless callback invoked to signal that an update occurred.
 */
package unnamed;

public interface FavoriteUpdateCallback {
    void onUpdate();
}
