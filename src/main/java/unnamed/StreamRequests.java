package unnamed;

/**
 * Makes stream requests.
 */
final class StreamRequests {
    StreamRequests() {
    }

    static StreamRequest create(String url, String referrer) {
        return new StreamRequest(url, referrer);
    }
}
