/*
 * Entry point for queuing HTTP requests. enqueue pushes a request onto the dispatcher's pending
 * deque and, when the dispatcher is idle, drains it onto the thread pool. Requests with a
 * ResponseCallback go to TextRequestRunnable, those with only a DownloadCallback go to
 * FileRequestRunnable, and those with neither are dropped.
 */
package unnamed;

public class HttpQueue extends InstanceRegistry {
    public static HttpQueue getInstance() {
        return HttpQueue.getInstance(HttpQueue.class);
    }

    public static void enqueue(final HttpRequest request) {
        final RequestDispatcher dispatcher = RequestDispatcher.getInstance();
        // push adds at the head and poll takes from the head, so requests waiting together are
        // drained newest first.
        dispatcher.pendingRequests.push(request);
        if (dispatcher.idle) {
            while (!dispatcher.pendingRequests.isEmpty()) {
                final HttpRequest request2 = (HttpRequest) dispatcher.pendingRequests.poll();
                if (request2.callback != null) {
                    RequestDispatcher.execute(new TextRequestRunnable(dispatcher, request2));
                } else if (request2.fileCallback != null) {
                    RequestDispatcher.execute(new FileRequestRunnable(dispatcher, request2));
                }
                dispatcher.idle = false;
            }
            dispatcher.idle = true;
        }
    }

    /**
     * This overload builds a POST request whose body is the params string.
     */
    public static void enqueue(final String url, final String params,
                               final ResponseCallback callback) {
        enqueue(new HttpRequest(url, params, callback));
    }
}
