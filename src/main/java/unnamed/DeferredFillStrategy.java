/*
 * A FillStrategy that passes its listener holder and config source straight to the superclass and
 * adds nothing.
 */
package unnamed;

/**
 * Fills a slot only while ads are active and ad views are not blocked by the config.
 */
final class DeferredFillStrategy extends FillStrategy {
    DeferredFillStrategy(ListenerHolder holder, ConfigSource configSource) {
        super(holder, configSource);
    }
}
