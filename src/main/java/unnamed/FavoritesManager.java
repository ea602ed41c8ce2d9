/*
 * A lazily created singleton that subscribes itself to the app's FavoriteManager when first built.
 * Every add, remove, update or move it hears becomes one argument-free call on each listener in
 * its Store. getTitle asks FavoriteManager directly on each call and caches nothing.
 */
package unnamed;

import com.opera.android.favorites.FavoriteManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorites as the home screen widget sees them: their title, and listeners told of each
 * change to the favorites.
 */
public final class FavoritesManager implements FavoriteEventListener {
    private static FavoritesManager instance;
    public final Store store = new Store();

    private FavoritesManager() {
        // Registration happens only here, so no change is passed on before getInstance has first
        // been called.
        FavoriteManager.getInstance().addListener(this);
    }

    public static synchronized FavoritesManager getInstance() {
        if (instance == null) {
            instance = new FavoritesManager();
        }
        return instance;
    }

    /**
     * The title of the favorites root folder, or null until the favorites are loaded.
     */
    public String getTitle() {
        FavoriteManager manager = FavoriteManager.getInstance();
        return manager.isReady() ? manager.getRootFolder().getTitle() : null;
    }

    /**
     * The changed item is dropped; listeners learn only that something changed.
     */
    @Override
    public void onFavoriteAdded(FavoriteItem fav) {
        store.notifyChanged();
    }

    @Override
    public void onFavoriteRemoved(FavoriteItem fav) {
        store.notifyChanged();
    }

    @Override
    public void onFavoriteUpdated(FavoriteItem fav) {
        store.notifyChanged();
    }

    @Override
    public void onFavoriteMoved(FavoriteItem fav) {
        store.notifyChanged();
    }

    /** The listeners of favorite changes. */
    public static final class Store {
        private final List<FavoritesChangeListener> listeners = new ArrayList<>();

        public synchronized void addListener(FavoritesChangeListener listener) {
            // contains compares with equals, so adding the same listener twice leaves one entry,
            // and it is told once per change.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public synchronized void removeListener(FavoritesChangeListener listener) {
            listeners.remove(listener);
        }

        public void notifyChanged() {
            List<FavoritesChangeListener> copy;
            // The copy is taken under the lock and the callbacks run outside it, so a listener may
            // add or remove listeners while being told, and a slow listener does not block
            // registration.
            synchronized (this) {
                copy = new ArrayList<>(listeners);
            }
            for (FavoritesChangeListener listener : copy) {
                listener.onFavoritesChanged();
            }
        }
    }
}
