/*
 * accept passes the response on unchanged to the wrapped raw Consumer. startTime is a
 * package-visible field that callers set; this class never writes it.
 */
package unnamed;

/**
 * Passes a response on to its handler and remembers when the request started, in elapsed
 * realtime milliseconds.
 */
final class TimedCallback implements Consumer<String> {
    private final Consumer handler;
    long startTime;

    private TimedCallback(Consumer handler) {
        this.handler = handler;
    }

    static TimedCallback wrap(Consumer handler) {
        return new TimedCallback(handler);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(String response) {
        handler.accept(response);
    }
}
