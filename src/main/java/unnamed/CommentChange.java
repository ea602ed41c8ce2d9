/*
 * LOCAL and REMOTE tag each listener callback with the origin of the change.
 */
package unnamed;

/**
 * Where a change to a comment came from.
 */
public enum CommentChange {
    LOCAL,
    REMOTE
}
