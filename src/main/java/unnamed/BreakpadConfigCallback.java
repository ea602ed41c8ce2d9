/*
 * Holds the crash reporting setup it belongs to and the app version, both fixed when built.
 */
package unnamed;

/**
 * Told about native crash reports of an app version, under a crash reporting setup.
 */
final class BreakpadConfigCallback {
    final BreakpadConfig config;
    final String appVersion;

    BreakpadConfigCallback(BreakpadConfig config, String appVersion) {
        this.config = config;
        this.appVersion = appVersion;
    }
}
