/*
 * Lifecycle callbacks that an ad receives from the list holding it.
 */
package unnamed;

/**
 * An ad in a list, told when the list starts, stops and lets it go.
 */
public interface AdUnit {
    void onStart();

    void onStop();

    void onDetach();
}
