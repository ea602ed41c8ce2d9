/*
 * Integer codes for the three kinds of state change, kept in a class that cannot be instantiated.
 */
package unnamed;

/**
 * The kinds of {@link StateChange}.
 */
final class StateType {
    static final int IMMEDIATE = 0;
    static final int DELAYED = 1;
    static final int DEFERRED = 2;

    private StateType() {
    }
}
