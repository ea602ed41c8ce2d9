/*
 * Two constants; NORMAL is declared first and so has ordinal 0.
 */
package unnamed;

/**
 * How much of the usage the user lets the app report.
 */
public enum UsageMode {
    NORMAL,
    LIMITED
}
