package com.opera.android.bar;

import unnamed.Comment;
import unnamed.CommentChange;
import unnamed.CommentListener;

/**
 * Keeps the count button in step with comments added or removed while the tool bar shows a
 * comment.
 */
public final class CommentToolBar$1 implements CommentListener {

    final CommentToolBar toolBar;

    CommentToolBar$1(CommentToolBar bar) {
        toolBar = bar;
    }

    @Override
    public final void onCommentUpdated(Comment comment, CommentChange commentChange) {}

    @Override
    public final void onCommentValueChanged(Comment comment, CommentChange commentChange, int i) {}

    @Override
    public final void onCommentFlagChanged(Comment comment, CommentChange commentChange, boolean flag) {}

    @Override
    public final void onCommentAdded(Comment comment, boolean deleted, CommentChange commentChange) {
        // Counts only when the comment is the one being shown and the flag is set.
        if (!toolBar.isEditingComment(comment) && deleted) {
            CommentToolBar bar = toolBar;
            CommentCountButton button = bar.countButton;
            button.count = button.count + 1;
            button.invalidate();
            bar.countButton.setCountEnabled(true);
        }
    }

    @Override
    public final void onCommentsRemoved(Comment comment, boolean deleted, CommentChange commentChange, int i) {
        if (!toolBar.isEditingComment(comment) && deleted) {
            CommentToolBar bar = toolBar;
            CommentCountButton button = bar.countButton;
            // The count never goes below zero, even if more are removed than were counted.
            button.count = Math.max(button.count - i, 0);
            button.invalidate();
            bar.countButton.setCountEnabled(true);
        }
    }

    @Override
    public final void onCommentResult(Comment comment, boolean deleted, CommentChange commentChange, boolean flag) {}
}
