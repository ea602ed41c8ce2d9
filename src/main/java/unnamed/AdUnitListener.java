/*
 * Single-method listener for events raised by ad units.
 */
package unnamed;

/**
 * Told of events of ad units.
 */
public interface AdUnitListener {
    void onEvent(AdUnit unit);
}
