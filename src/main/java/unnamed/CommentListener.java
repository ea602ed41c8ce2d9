/*
 * Each callback gets the comment concerned and whether the change was local or remote. The other
 * arguments add a deleted flag, a count, an int value or a boolean flag. Implementations join
 * CommentsManager's listener list through CommentListenerRegistration.
 */
package unnamed;

/**
 * Told of changes to the comments of the item it follows.
 */
public interface CommentListener {
    void onCommentUpdated(Comment comment, CommentChange change);

    void onCommentValueChanged(Comment comment, CommentChange change, int value);

    void onCommentFlagChanged(Comment comment, CommentChange change, boolean flag);

    void onCommentAdded(Comment comment, boolean deleted, CommentChange change);

    void onCommentsRemoved(Comment comment, boolean deleted, CommentChange change, int count);

    void onCommentResult(Comment comment, boolean deleted, CommentChange change, boolean flag);
}
