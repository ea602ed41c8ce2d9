/*
 * Pairs a parsed comment with the count read from the same JSON item; a missing count arrives as
 * zero.
 */
package unnamed;

/**
 * A comment as a fetch returns it, with the number of comments under it.
 */
public final class CommentEntry {
    public final Comment comment;
    public final int commentCount;

    public CommentEntry(Comment comment, int commentCount) {
        this.comment = comment;
        this.commentCount = commentCount;
    }
}
