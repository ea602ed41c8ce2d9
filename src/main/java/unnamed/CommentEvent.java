/*
 * Carries the opened comment and its text, read from that comment, so a null comment throws at
 * construction.
 */
package unnamed;

/**
 * A comment was opened from the comment toolbar.
 */
public class CommentEvent {
    public final Comment comment;
    public final String text;

    public CommentEvent(Comment comment) {
        this.comment = comment;
        this.text = comment.text;
    }
}
