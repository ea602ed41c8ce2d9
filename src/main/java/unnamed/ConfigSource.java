/*
 * Both values are fetched through calls, so an implementation can answer with its current state
 * every time it is asked.
 */
package unnamed;

/**
 * Hands a fill strategy the current ad view config, and whether ads are active now.
 */
public interface ConfigSource {
    ViewConfig getConfig();

    boolean isActive();
}
