/*
 * Wraps the parsed entries, in the order the server's array listed them.
 */
package unnamed;

import java.util.List;

/**
 * What a comments fetch returned.
 */
public final class CommentsResult {
    public final List<CommentEntry> items;

    public CommentsResult(List<CommentEntry> items) {
        this.items = items;
    }
}
