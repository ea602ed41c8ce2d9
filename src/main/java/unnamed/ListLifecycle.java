/*
 * Callbacks that a shown list receives. reload reports its result as a Boolean to the given
 * Consumer.
 */
package unnamed;

/**
 * The lifecycle of a shown list.
 */
public interface ListLifecycle {
    void reload(Consumer<Boolean> callback);

    void onStart();

    void onRefresh();

    void onPause();

    void onResume();

    void onStop();

    void onDetach();

    void onDestroy();
}
