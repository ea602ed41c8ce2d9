/*
 * A plain enum of four values with no data attached.
 */
package unnamed;

/**
 * How safe the user's browsing profile counts as.
 */
public enum ProfileKind {
    UNKNOWN,
    SAFE,
    RISKY,
    BLOCKED
}
