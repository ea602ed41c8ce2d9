/*
 * Describes a state change as a StateType kind, a StateAction payload and a delay; instances come
 * only from the three factories.
 */
package unnamed;

public class StateChange {
    public final int type;
    public final StateAction payload;
    /**
     * ofImmediate and ofDeferred set -1, so only a delayed change carries a real delay.
     */
    public final long delayMs;

    private StateChange(int type, StateAction payload, long delayMs) {
        this.type = type;
        this.payload = payload;
        this.delayMs = delayMs;
    }

    public static StateChange ofImmediate(StateAction payload) {
        return new StateChange(StateType.IMMEDIATE, payload, -1L);
    }

    public static StateChange ofDelayed(StateAction payload, long delayMs) {
        return new StateChange(StateType.DELAYED, payload, delayMs);
    }

    public static StateChange ofDeferred(StateAction payload) {
        return new StateChange(StateType.DEFERRED, payload, -1L);
    }
}
