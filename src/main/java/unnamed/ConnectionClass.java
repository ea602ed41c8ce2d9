/*
 * Names three connection classes: fast, slow and unknown.
 */
package unnamed;

public enum ConnectionClass {
    FAST, SLOW, UNKNOWN
}
