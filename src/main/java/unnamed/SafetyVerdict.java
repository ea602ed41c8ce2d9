/*
 * The two verdicts that a ScanResultEvent can carry.
 */
package unnamed;

public enum SafetyVerdict {
    SAFE, UNSAFE
}
