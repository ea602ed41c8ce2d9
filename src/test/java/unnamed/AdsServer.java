/*
 * A loopback HTTP server for the ads tests. It records each request's method, path and JSON body,
 * and answers every request with the same config. The constructor also writes the app preferences
 * that enable the ads 2.0 experiment and point the ads code at this server, so it must run before
 * AppRun starts the app. Tests wait with awaitConfig for the first config and with awaitNextConfig
 * for the refresh, both idling the main looper while the app's requests run on other threads;
 * close stops the server.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * The ads server on loopback, which the "ads_server_host" setting points at: it keeps the bodies
 * of the config requests and answers each with the given config.
 */
public final class AdsServer implements AutoCloseable {
    /** A config of one Facebook placement for the main feed (and a blocked provider's one), valid for the given time. */
    public static String config(long validityMs) {
        // maxTimeInMillis is the only value taken from the argument. Back-off starts at 1000 ms,
        // doubles, and is capped at 60000 ms, the value other tests replace.
        return "{\"accessId\":\"access-1\",\"clientParams\":{"
                + "\"requestParams\":{\"backOffInitialIntervalInMillis\":1000,\"backOffMaxIntervalInMillis\":60000,"
                + "\"backOffMultiplier\":2,\"maxCachedAdCount\":4,\"maxConcurrentRequestCount\":2},"
                + "\"validityParams\":{\"maxOpportunityCount\":0,\"maxTimeInMillis\":" + validityMs + "},"
                + "\"generalParams\":{},\"slotParams\":{\"minTimeToReplaceOutOfScreenAdInMillis\":5000}},"
                + "\"providers\":[{\"providerType\":\"facebook\",\"maxConcurrentReqeusts\":2}],"
                + "\"placements\":[" + placement("sdk", "facebook", 11, "fb-main", "MAIN_FEED") + ","
                + placement("sdk", "mopub", 12, "blocked", "MAIN_FEED") + "],"
                + "\"spaces\":[{\"name\":\"MAIN_FEED\",\"slotStyle\":\"small\",\"distanceBetweenSlots\":5,"
                + "\"firstSlotAtPosition\":2}]}";
    }

    /**
     * Builds one placement's JSON. The eCPM values are fixed, and the rest comes from the
     * arguments.
     */
    public static String placement(String type, String provider, long id, String key, String space) {
        // Values are pasted in unescaped, so they must not contain quotes.
        return "{\"type\":\"" + type + "\",\"provider\":\"" + provider + "\",\"averageEcpmInUsd\":1.5,"
                + "\"ecpmModifierInUsd\":0.1,\"id\":" + id + ",\"key\":\"" + key + "\",\"targetedSpaceNames\":[\""
                + space + "\"]}";
    }

    /**
     * Copy-on-write lists, because the handler adds from the server's thread while the test reads
     * from its own.
     */
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    /**
     * The path is added before the body is parsed, so a request with an unreadable body has a path
     * but no body entry.
     */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    /**
     * Starts the server and sets this app up for ads 2.0 (the experiment flag, the feature set
     * enabled) with its ads server here.
     */
    public AdsServer(String answer) throws IOException {
        // Port 0 picks a free port, and the real one is read back for the host setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One handler for every path; it records the method and path but never checks them.
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                paths.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
                // Each body must be a JSON object. Anything else becomes an IOException, and the
                // handler stops before writing an answer.
                requests.add(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new IOException(e);
            }
            // The same answer for every request, so a refresh gets the same config again.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The length comes from the UTF-8 bytes rather than the string, so non-ASCII text
            // still gets a correct length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        // Sets experiments to 1 << 30 alone, clearing any other bits, and sets the feature set
        // enabled. commit makes both visible before the start reads them.
        app.getSharedPreferences("feature-flags", Context.MODE_PRIVATE).edit()
                .putInt("experiments", 1 << 30).putBoolean("enabled", true).commit();
        // The host includes the port that was actually bound.
        app.getSharedPreferences("ads", Context.MODE_PRIVATE).edit()
                .putString("ads_server_host", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
    }

    /** Runs the main looper for the given time, with room for the requests on other threads. */
    public static void idle(long ms) throws InterruptedException {
        // Steps of 100 ms: idle(1000) advances the looper ten times with a 20 ms real sleep each,
        // about 200 ms of wall time.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the app has the config from this server, for up to 20 s. */
    public void awaitConfig() throws InterruptedException {
        // Stops once a request has arrived and the app holds a config id. On timeout it returns
        // silently, so the caller's own checks report the failure.
        for (int i = 0; i < 200 && (requests.isEmpty() || ServiceLocator.getAdsManager().getConfigId() == null); i++) {
            idle(100);
        }
    }

    /**
     * Waits until the app's config has expired and has the app ask for the next one, as it does
     * when it comes back to the front; returns that request.
     */
    public JSONObject awaitNextConfig() throws InterruptedException {
        // The count so far, used to detect the next request.
        int sent = requests.size();
        // Longer than the 2000 ms validity the tests pass to config, so the config is stale by the
        // time refreshIfStale runs.
        Thread.sleep(2100);
        ((AdsManager) ServiceLocator.getAdsManager()).configManager.refreshIfStale();
        // Up to 100 rounds of idle(100) while waiting for the new request.
        for (int i = 0; i < 100 && requests.size() == sent; i++) {
            idle(100);
        }
        // If no new request came, this is the earlier request again.
        return requests.get(requests.size() - 1);
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }
}
