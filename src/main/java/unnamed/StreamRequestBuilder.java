package unnamed;

/**
 * Sets the options of a stream request.
 */
final class StreamRequestBuilder {
    private final StreamRequest request;

    StreamRequestBuilder(StreamRequest request) {
        this.request = request;
    }

    final StreamRequest setTimeout(int timeoutMs) {
        request.timeoutMs = timeoutMs;
        return request;
    }
}
