package unnamed;

/**
 * Base of the statistics event handlers: what they collect goes into their sink.
 */
abstract class BaseHandler {
    final EventSink sink;

    BaseHandler(EventSink sink) {
        this.sink = sink;
    }
}
