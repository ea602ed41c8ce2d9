/*
 * The flag is computed once at class load and can still be changed afterwards.
 */
package unnamed;

/**
 * Whether the debug-only URLs and pages are on; off in release builds.
 */
final class DebugSettings {
    static boolean enabled = BuildInfo.buildType == BuildType.INTERNAL;

    private DebugSettings() {
    }
}
