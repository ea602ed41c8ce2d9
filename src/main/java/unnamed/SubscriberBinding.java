package unnamed;

/**
 * Hands an event to the dispatcher's handler with the given index.
 */
final class SubscriberBinding implements SubscriberMethod {
    private final int methodIndex;
    private final EventDispatcher target;

    SubscriberBinding(int methodIndex, EventDispatcher target) {
        this.methodIndex = methodIndex;
        this.target = target;
    }

    @Override
    public final void handle(Object event) {
        target.dispatch(methodIndex, event);
    }
}
