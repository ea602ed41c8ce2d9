/*
 * Single-method callback, so a fetch reports its result as one CommentsResult.
 */
package unnamed;

/**
 * Receives the result of a comments fetch.
 */
public interface CommentsCallback {
    void onCommentsLoaded(CommentsResult result);
}
