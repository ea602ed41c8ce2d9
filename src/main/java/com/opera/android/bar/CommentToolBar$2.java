package com.opera.android.bar;

import java.util.List;

import unnamed.Comment;
import unnamed.CommentEntry;
import unnamed.CommentsCallback;
import unnamed.CommentsResult;

/**
 * Receives the comment total for the comment being edited and shows it on the count button.
 */
final class CommentToolBar$2 implements CommentsCallback {

    final CommentToolBar toolBar;
    final Comment comment;

    CommentToolBar$2(CommentToolBar bar, Comment comment) {
        toolBar = bar;
        this.comment = comment;
    }

    @Override
    public final void onCommentsLoaded(CommentsResult result) {
        // Ignored if the tool bar has moved on to a different comment before the result arrives.
        if (!toolBar.isEditingComment(comment)) {
            List<CommentEntry> entries = (List) result.items;
            // An empty result leaves the count hidden.
            if (!entries.isEmpty()) {
                toolBar.countButton.setCount(entries.get(0).commentCount);
                toolBar.countButton.setCountEnabled(true);
            }
        }
    }
}
