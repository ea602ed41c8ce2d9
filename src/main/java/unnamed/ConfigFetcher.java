/*
 * Holds the config endpoint, resolved once when the class loads, and a request queue that hands
 * each config request to the storage manager's queue.
 */
package unnamed;

/**
 * Fetches provider configs from the ads server.
 */
public abstract class ConfigFetcher {
    static final String CONFIG_URL = AdServerClient.resolveHost("https://ads.example") + "/config";

    final RequestQueue requestQueue = new RequestQueue();

    /**
     * Hands a response body to its handler.
     */
    static void deliver(Consumer handler, String body) {
        // Passes the body through unchanged; a null body reaches the handler as null.
        handler.accept(body);
    }

    /**
     * Sends config requests through the app's request queue.
     */
    static final class RequestQueue {
        void add(ConfigRequest request) {
            ServiceLocator.getStorageManager().enqueue(request);
        }
    }
}
