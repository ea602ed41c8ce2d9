/*
 * Two constants, ENABLED first, declared on a single line.
 */
package unnamed;

/**
 * Whether usage statistics are collected.
 */
public enum UsageStatsMode {
    ENABLED, DISABLED
}
