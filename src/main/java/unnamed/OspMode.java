/*
 * The two values that OspFlags.MODE can take.
 */
package unnamed;

/**
 * Whether the statistics pings are uploaded.
 */
public enum OspMode {
    ENABLED,
    DISABLED
}
