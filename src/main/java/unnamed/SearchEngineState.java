/*
 * Two read-only flags that callers check about the engine in use.
 */
package unnamed;

/**
 * The search engine in use: whether the user added it and whether it is the default one.
 */
public interface SearchEngineState {
    boolean isCustom();

    boolean isDefault();
}
