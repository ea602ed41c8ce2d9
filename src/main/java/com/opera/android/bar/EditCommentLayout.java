/*
 * Builds its own input in code and listens to it, so focus changes drive the dimmer and the
 * toolbar callback. A click on the dimmer in turn ends editing through collapse. bind tracks which
 * comment is shown and rewrites the input only when the comment changes.
 */
package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.opera.android.Dimmer;
import com.opera.android.custom_views.ObservableEditText;

import unnamed.Comment;
import unnamed.CommentToolBarCallback;
import unnamed.DimmerListener;

/**
 * The comment box of the comment toolbar: the comment it edits and the input; it dims the page
 * while the input has focus.
 */
public class EditCommentLayout extends LinearLayout implements ObservableEditText.Listener, DimmerListener {
    public final ObservableEditText input;
    public Comment comment;
    public Dimmer dimmer;
    private CommentToolBarCallback callback;

    public EditCommentLayout(Context context) {
        this(context, null);
    }

    public EditCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new ObservableEditText(context);
        // Width 0 with weight 1 lets the input take all the space the row's other children leave.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        input.addListener(this);
    }

    public final void setCallback(CommentToolBarCallback callback) {
        this.callback = callback;
    }

    public final void addListener(ObservableEditText.Listener listener) {
        // Outside listeners are added straight to the input; this layout does not relay them.
        input.addListener(listener);
    }

    /**
     * Shows a comment for editing; a different comment clears the input.
     */
    public final void bind(Comment comment) {
        // Binding the same comment again (equal by equals) keeps whatever the user has typed; a
        // change to null empties the input.
        if (isDifferentComment(comment)) {
            input.setText(comment != null ? comment.text : "");
        }
        this.comment = comment;
    }

    public final boolean isDifferentComment(Comment comment) {
        // Null-aware: two nulls count as the same, a null and a comment differ, and otherwise
        // equals decides.
        return this.comment == null ? comment != null : !this.comment.equals(comment);
    }

    /**
     * Ends editing: the input gives up focus and the callback hears the box close.
     */
    public final void collapse() {
        // Neither the text nor the bound comment is cleared here.
        input.clearFocus();
        if (callback != null) {
            callback.onClose();
        }
    }

    @Override
    public void onTextChanged(ObservableEditText text) {
    }

    /**
     * A tap beside the box ends editing.
     */
    @Override
    public void onDimmerClick(Dimmer dimmer) {
        collapse();
    }

    @Override
    public void onFocusChanged(ObservableEditText text, boolean focused) {
        if (dimmer != null) {
            if (focused) {
                // Each focus gain shows the dimmer and each loss hides it, both keyed to this
                // layout.
                dimmer.show(this);
            } else {
                dimmer.hide(this);
            }
        }
        if (callback != null) {
            // The callback hears every focus change, with or without a dimmer set.
            callback.onFocusUpdated();
        }
    }
}
