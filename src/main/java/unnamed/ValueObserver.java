/*
 * Two methods; onValue takes an untyped value that the implementer must cast.
 */
package unnamed;

/**
 * Observes a value: told when observing starts over and each time a new value is reported.
 */
public interface ValueObserver {
    void onReset();

    void onValue(Object value);
}
