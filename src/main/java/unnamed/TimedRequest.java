/*
 * Timing record for one request. Each instance registers in a shared registry when created. update
 * fills its HistoryState, removes it from the registry and posts the state on the EventBus.
 */
package unnamed;

public final class TimedRequest {
    private static final Registry registry = new Registry((byte) 0);
    public final HistoryState state;

    public TimedRequest(String name, int timeout) {
        ThreadChecker.check();
        this.state = new HistoryState(this, name, timeout);
        registry.register(this);
    }

    public static void flushAll() {
        Registry instance = TimedRequest.registry;
        // Does nothing unless the registry is dirty. It then flushes the state of every
        // still-registered request and releases the registry if it holds none.
        if (instance.dirty) {
            for (TimedRequest buddy : instance.instances) {
                HistoryState.flush(buddy.state);
            }
            if (instance.instances.isEmpty()) {
                instance.release();
            }
        }
    }

    public final void update(String identifier, TypeDescriptor priority, String context,
                             long timeSent, long timeResponseReceived, long timeLoadFinished, Boolean success) {
        this.state.identifier = identifier;
        this.state.priority = priority;
        this.state.context = context;
        this.state.timeSent = timeSent;
        this.state.timeResponseReceived = timeResponseReceived;
        this.state.timeLoadFinished = timeLoadFinished;
        this.state.success = success;

        Registry instance = TimedRequest.registry;
        // The registry is released only when this removal empties it. A second update finds
        // nothing to remove and skips the release, but still posts the state.
        if (instance.instances.remove(this) && instance.instances.isEmpty()) {
            instance.release();
        }
        EventBus.post(this.state);
    }

}
