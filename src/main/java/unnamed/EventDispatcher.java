/*
 * Declares an index-routed dispatch for implementers, plus static shortcuts that forward straight
 * to EventBus; post queues behind a delivery already in progress, while postNow delivers at once.
 */
package unnamed;

/**
 * A target that routes an event to one of its handlers by index, and the static face of the
 * {@link EventBus} that some callers use.
 */
public interface EventDispatcher {
    /**
     * methodIndex selects which of the implementer's handlers receives the event.
     */
    void dispatch(int methodIndex, Object event);

    static void post(Object event) {
        EventBus.post(event);
    }

    static void postNow(Object event) {
        EventBus.postImmediately(event);
    }

    static void register(Object subscriber) {
        EventBus.register(subscriber);
    }

    static void register(Object subscriber, ThreadMode mode) {
        EventBus.register(subscriber, mode);
    }

    static void unregister(Object subscriber) {
        EventBus.unregister(subscriber);
    }

    static void subscribe(Object subscriber) {
        EventBus.register(subscriber);
    }

    static void unsubscribe(Object subscriber) {
        EventBus.unregister(subscriber);
    }
}
