/*
 * Abstract event sink that keeps a sink for its subclasses; its own emit drops every event.
 */
package unnamed;

/**
 * Base of the statistics event handlers: what they collect goes into their sink.
 */
abstract class BaseHandler implements EventSink {
    final EventSink sink;

    BaseHandler(EventSink sink) {
        this.sink = sink;
    }

    /**
     * Takes the events that its sink held back during a save. The handlers record what they
     * subscribe to themselves, so there is nothing more to do with them.
     */
    @Override
    public void emit(int type, Object payload) {
    }
}
