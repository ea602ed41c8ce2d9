/*
 * Displays one snackbar at a time in a horizontal bar and queues later ones first in, first out.
 * show puts a snackbar up and schedules the shared timeout. Whatever ends it, whether the timeout,
 * an action tap, dismiss or dismissAll, goes through finish. finish cancels the timer, hides the
 * bar and shows the next queued snackbar, and only after that is the ended snackbar's listener
 * told.
 */
package com.opera.android.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.Queue;

import unnamed.ResultCodes;
import unnamed.Snackbar;

/**
 * Shows snackbars one at a time; each stays for its duration or until its action is tapped.
 * A tap on the action reaches the listener as onCancelled, the end of the time as SUCCESS.
 */
public class SnackbarLayout extends LinearLayout {
    private final Queue<Snackbar> queue = new LinkedList<>();
    private final TextView messageView;
    private final Button actionButton;
    /**
     * One runnable serves every snackbar. finish's removeCallbacks therefore cancels exactly the
     * pending timer, so a stale timeout cannot end the next snackbar early.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            dismiss(ResultCodes.SUCCESS);
        }
    };
    private Snackbar current;

    public SnackbarLayout(Context context) {
        this(context, null);
    }

    public SnackbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFF323232);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actionButton = new Button(context);
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // current is read before finish clears it and possibly shows the next snackbar, so
                // onCancelled goes to the snackbar that was tapped.
                Snackbar snackbar = current;
                finish();
                if (snackbar != null && snackbar.getListener() != null) {
                    snackbar.getListener().onCancelled();
                }
            }
        });
        addView(actionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void show(Snackbar snackbar) {
        if (current != null) {
            queue.offer(snackbar);
            return;
        }
        current = snackbar;
        messageView.setText(snackbar.getMessage());
        // An action text of 0 means no action: the button is hidden, so only the timeout or a
        // dismiss call can end this snackbar.
        if (snackbar.getActionText() != 0) {
            actionButton.setText(snackbar.getActionText());
            actionButton.setVisibility(VISIBLE);
        } else {
            actionButton.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
        // Example: A is shown for 3000 ms and B arrives while A is up. B waits in the queue, and
        // at 3000 ms B appears with its own timer, right before A's listener gets SUCCESS.
        postDelayed(timeout, snackbar.getDurationMs());
    }

    /**
     * Dismisses the snackbar on screen; its listener hears the reason, a {@link ResultCodes}
     * value.
     */
    public void dismiss(int reason) {
        Snackbar snackbar = current;
        // With nothing on screen the call does nothing and the reason is dropped.
        if (snackbar != null) {
            finish();
            if (snackbar.getListener() != null) {
                snackbar.getListener().onResult(reason);
            }
        }
    }

    public void dismissAll() {
        // Clearing first keeps finish from promoting a queued snackbar. Queued snackbars are
        // dropped with no listener call; only the one on screen gets DISMISSED.
        queue.clear();
        dismiss(ResultCodes.DISMISSED);
    }

    private void finish() {
        removeCallbacks(timeout);
        current = null;
        setVisibility(GONE);
        Snackbar next = queue.poll();
        if (next != null) {
            show(next);
        }
    }
}
