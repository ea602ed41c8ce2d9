/*
 * Wraps one integer counter id, fixed at construction.
 */
package unnamed;

/**
 * Names the session counter that an event bumps.
 */
public final class CounterKey {
    public final int counterId;

    public CounterKey(int counterId) {
        this.counterId = counterId;
    }
}
