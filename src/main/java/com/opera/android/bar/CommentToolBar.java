/*
 * Bar beneath a comment edit box with like, attach and comment-count buttons. bindItem takes a
 * Tab, sets the like button from its permission and builds a Comment from its comment fields. When
 * the edit layout reports that comment as different, bindItem rebinds it, resets the count to 0
 * and hides it, and may fetch the real count through CommentCountCallback. CommentChangeListener
 * then adjusts the count as comments are added or removed for the bound comment. onFinishInflate
 * must run before the bar is attached, since it creates the registration and handler that attach
 * and detach register and unregister.
 */
package com.opera.android.bar;

import com.opera.android.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.custom_views.PrivateLinearLayout;
import com.opera.android.custom_views.StylingImageView;

import unnamed.ActionEvent;
import unnamed.ActionType2;
import unnamed.AttachEvent;
import unnamed.ClickThrottle;
import unnamed.Comment;
import unnamed.CommentChange;
import unnamed.CommentEntry;
import unnamed.CommentEvent;
import unnamed.CommentListener;
import unnamed.CommentListenerRegistration;
import unnamed.CommentToolBarCallback;
import unnamed.CommentsCallback;
import unnamed.CommentsManager;
import unnamed.CommentsResult;
import unnamed.EventBus;
import unnamed.FeatureFlags3;
import unnamed.LikeEvent;
import unnamed.ServiceLocator;
import unnamed.Tab;
import unnamed.ThreadMode;
import unnamed.TimeUtils;
import unnamed.ToolBarBindingHandler;

import java.util.List;

public class CommentToolBar extends PrivateLinearLayout
        implements View.OnClickListener, CommentToolBarCallback {

    public EditCommentLayout editLayout;
    public StylingImageView actionButton;
    public View attachButton;
    CommentCountButton countButton;
    /**
     * When false, losing focus leaves the like and attach buttons as they were instead of showing
     * them.
     */
    public boolean showEditControls;
    /**
     * Receives changes only while subscription is registered, which happens on attach.
     */
    private final CommentListener commentCallback = new CommentChangeListener(this);
    private CommentListenerRegistration subscription;
    private ToolBarBindingHandler bindingHandler;
    /**
     * The tab last passed to bindItem; refreshEditTime compares against it by reference.
     */
    private Tab boundItem;
    /**
     * Cached from the bound tab; it picks the like icon and decides what the like button posts.
     */
    private boolean hasPermission;

    public CommentToolBar(Context context) {
        super(context);
    }

    public CommentToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void bindItem(CommentToolBar toolBar, Tab item) {
        toolBar.boundItem = item;
        toolBar.hasPermission = toolBar.boundItem.hasPermission();
        int imageId = toolBar.hasPermission ? R.drawable.toolbar_like : R.drawable.toolbar_like_disabled;
        toolBar.actionButton.setImageResource(imageId);
        // The like button stays enabled without permission when the tab can request one.
        toolBar.actionButton.setEnabled(toolBar.hasPermission || toolBar.boundItem.canRequestPermission());
        Comment comment = null;
        if (toolBar.boundItem != null) {
            String id_str = toolBar.boundItem.getCommentId();
            String text = toolBar.boundItem.getCommentText();
            String timestampStr = toolBar.boundItem.getCommentTimestamp();
            // Id, text and timestamp string must all be non-empty. Otherwise comment stays null,
            // and that null is what isEditingComment and the edit layout receive.
            if (!TextUtils.isEmpty(id_str) && !TextUtils.isEmpty(text) && !TextUtils.isEmpty(timestampStr)) {
                // The time comes from the tab's timestamp via TimeUtils, separately from the
                // timestamp string stored alongside it.
                comment = new Comment(id_str, text, TimeUtils.toTime(toolBar.boundItem.getTimestamp()), timestampStr);
            }
        }
        // Skipped when the edit layout already holds this comment, so rebinding the same tab keeps
        // the current count.
        if (toolBar.isEditingComment(comment)) {
            // The count stays zeroed and hidden until the fetch or a change event sets it.
            toolBar.countButton.setCount(0);
            toolBar.countButton.setCountEnabled(false);
            toolBar.editLayout.bind(comment);
            if (FeatureFlags3.isEnabled()) {
                // Reads back the comment the edit layout now holds, not the local variable.
                Comment current = toolBar.editLayout.comment;
                if (current != null) {
                    CommentsManager manager = ServiceLocator.getMediaPlayer().getSession().commentsManager;
                    CommentCountCallback callback = new CommentCountCallback(toolBar, current);
                    // The flag is checked again, and the fetch also needs manager.account; when
                    // that is null the count stays hidden at 0.
                    if (FeatureFlags3.isEnabled() && manager.account != null) {
                        manager.requestFactory.create(manager.account).fetchComments(callback, current);
                    }
                }
            }
        }
    }

    boolean isEditingComment(Comment comment) {
        // Returns the edit layout's isDifferentComment result, so it is true when the given
        // comment differs from the bound one. The callbacks below act only when it is false, that
        // is, for the bound comment.
        return editLayout.isDifferentComment(comment);
    }

    public static void noOp() {
    }

    public static void refreshEditTime(CommentToolBar commentToolBar, Tab tab) {
        // Reference comparison, so only the exact Tab last bound updates the edit comment's time.
        if (commentToolBar.boundItem == tab) {
            Comment comment = commentToolBar.editLayout.comment;
            if (comment != null) {
                comment.time = TimeUtils.toTime(commentToolBar.boundItem.getTimestamp());
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.actionButton) {
            // Without permission the like button posts a PRIMARY action event instead of a like.
            if (this.hasPermission) {
                EventBus.post(new LikeEvent());
            } else {
                EventBus.post(new ActionEvent(ActionType2.PRIMARY));
            }
        } else if (view == this.attachButton) {
            EventBus.post(new AttachEvent());
        } else if (view == this.countButton) {
            // The edit box collapses first; with no bound comment, nothing is posted.
            this.editLayout.collapse();
            Comment comment = this.editLayout.comment;
            if (comment != null) {
                EventBus.post(new CommentEvent(comment));
            }
        }
    }

    private void updateFocusVisibility(boolean hasFocus) {
        // 8 is View.GONE and 0 is View.VISIBLE; while the input has focus, all three buttons are
        // gone.
        if (hasFocus) {
            this.actionButton.setVisibility(8);
            this.attachButton.setVisibility(8);
            this.countButton.setVisibility(8);
            return;
        }
        // With showEditControls false, the like and attach buttons keep their earlier visibility,
        // which is GONE after any focus.
        if (this.showEditControls) {
            this.actionButton.setVisibility(0);
            this.attachButton.setVisibility(0);
        }
        this.countButton.setVisibility(0);
    }

    @Override
    public final void onFocusUpdated() {
        // Called through the callback set in onFinishInflate, so button visibility follows the
        // input field's focus.
        updateFocusVisibility(this.editLayout.input.hasFocus());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister calls in onDetachedFromWindow, so change events and bus
        // events reach this bar only while it is attached.
        this.subscription.register();
        EventBus.register(this.bindingHandler, ThreadMode.Main);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.subscription.unregister();
        EventBus.unregister(this.bindingHandler);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.actionButton = findViewById(R.id.like_button);
        // All three buttons share this view as their listener, each wrapped by ClickThrottle;
        // onClick tells them apart by identity.
        this.actionButton.setOnClickListener(ClickThrottle.wrap((View.OnClickListener) this));
        this.countButton = findViewById(R.id.comment_count);
        this.countButton.setOnClickListener(ClickThrottle.wrap((View.OnClickListener) this));
        this.attachButton = findViewById(R.id.attach_button);
        this.attachButton.setOnClickListener(ClickThrottle.wrap((View.OnClickListener) this));
        this.editLayout = findViewById(R.id.comment_box);
        // Resource 0 removes the edit layout's background.
        this.editLayout.setBackgroundResource(0);
        this.editLayout.setCallback(this);
        // Called with false to set the unfocused visibility from the start.
        updateFocusVisibility(false);
        // The handler is registered with the event bus on the main thread while this view is attached.
        this.bindingHandler = new ToolBarBindingHandler(this, (byte) 0);
        this.subscription = new CommentListenerRegistration(this.commentCallback);
    }

    /**
     * Holds the toolbar it updates; only add and remove events change anything, and every other
     * event is ignored.
     */
    public static final class CommentChangeListener implements CommentListener {

        final CommentToolBar toolBar;

        CommentChangeListener(CommentToolBar bar) {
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
            // Counts only for the bound comment and only when the flag argument is true. Each add
            // raises the count by one and shows it.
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
                // Floored at 0, so a count of 3 with 5 removed shows 0, not -2.
                button.count = Math.max(button.count - i, 0);
                button.invalidate();
                bar.countButton.setCountEnabled(true);
            }
        }

        @Override
        public final void onCommentResult(Comment comment, boolean deleted, CommentChange commentChange, boolean flag) {}
    }

    /**
     * Keeps the comment the fetch was made for, so the reply can be checked against whatever is
     * bound when it arrives.
     */
    static final class CommentCountCallback implements CommentsCallback {

        final CommentToolBar toolBar;
        final Comment comment;

        CommentCountCallback(CommentToolBar bar, Comment comment) {
            toolBar = bar;
            this.comment = comment;
        }

        @Override
        public final void onCommentsLoaded(CommentsResult result) {
            // A reply for a comment that is no longer bound is dropped, so a slow fetch cannot
            // overwrite the count of a newer binding.
            if (!toolBar.isEditingComment(comment)) {
                List<CommentEntry> entries = (List) result.items;
                // An empty result leaves the count hidden at 0; otherwise the first entry's count
                // is shown.
                if (!entries.isEmpty()) {
                    toolBar.countButton.setCount(entries.get(0).commentCount);
                    toolBar.countButton.setCountEnabled(true);
                }
            }
        }
    }
}
