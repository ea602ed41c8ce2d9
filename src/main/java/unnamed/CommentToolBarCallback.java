/*
 * Both callbacks default to doing nothing, so implementers override only what they need.
 */
package unnamed;

/**
 * Hears the comment box of the comment toolbar: its input's focus changed, or it was closed.
 */
public interface CommentToolBarCallback {
    default void onFocusUpdated() {
    }

    default void onClose() {
    }
}
