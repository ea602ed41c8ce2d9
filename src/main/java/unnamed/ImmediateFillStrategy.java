/*
 * Passes its holder and config source to FillStrategy and adds no behavior of its own.
 */
package unnamed;

/**
 * Fills a slot as soon as it is shown while ads are active.
 */
final class ImmediateFillStrategy extends FillStrategy {
    ImmediateFillStrategy(ListenerHolder holder, ConfigSource configSource) {
        super(holder, configSource);
    }
}
