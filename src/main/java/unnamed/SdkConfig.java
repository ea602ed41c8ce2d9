/*
 * Global mutable SDK settings held in public static fields, which the request builders read at
 * call time. getFetchUrl and getPostUrl pick the endpoint from useTestServer on each call, so
 * changing the flag takes effect on the next request.
 */
package unnamed;

public final class SdkConfig {
    public static String apiKey;
    public static String clientId;
    public static String placementId;
    public static String testDeviceId;
    public static boolean advertisingEnabled;

    /**
     * Sent as sdkVersion in every ad request.
     */
    public static String sdkVersion = "1.4.1";

    /**
     * Copied into each ad request as its retry count.
     */
    public static int requestRetryCount = 2;
    public static int logLevel = 1;

    /**
     * Switches fetch and post requests to the test server.
     * <p/>
     * Default value is {@code false}.
     */
    public static boolean useTestServer = false;
    public static String appBundleHint;

    private static final String API_VERSION = "v1";

    public static String getFetchUrl() {
        if (useTestServer) {
            // The test endpoints use plain http, the live ones https.
            return "http://test.ads.example/api/" + API_VERSION + "/sdk_fetch";
        } else {
            return "https://ads.example/api/" + API_VERSION + "/sdk_fetch";
        }
    }

    public static String getPostUrl() {
        if (useTestServer) {
            return "http://test.ads.example/api/" + API_VERSION + "/sdk_post";
        } else {
            return "https://ads.example/api/" + API_VERSION + "/sdk_post";
        }
    }
}
