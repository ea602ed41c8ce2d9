/*
 * Names the four rule lists; the enum has no behavior of its own.
 */
package unnamed;

/**
 * The rule lists of the content filter: allow ("white") and block ("black") rules, each as plain
 * substrings or as patterns with '*' wildcards.
 */
public enum FilterListType {
    WHITE_PLAIN,
    WHITE_GLOB,
    BLACK_PLAIN,
    BLACK_GLOB
}
