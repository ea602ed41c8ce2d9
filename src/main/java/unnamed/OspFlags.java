/*
 * Build constant: MODE is fixed to ENABLED at compile time.
 */
package unnamed;

/**
 * How this build handles the statistics pings.
 */
final class OspFlags {
    static final OspMode MODE = OspMode.ENABLED;

    private OspFlags() {
    }
}
