/*
 * Shows a bottom sheet with enable and cancel buttons and reports the user's answer to an
 * EnableDialogListener at most once. createSheet returns a builder whose lifecycle callback hands
 * the listener to the sheet when it is created. When the sheet closes, the callback reports a
 * cancel unless a button already answered. If the sheet was never created, the cancel goes
 * straight to the captured listener.
 */
package com.opera.android.amazon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.R;
import com.opera.android.sheet.BottomSheet;
import com.opera.android.sheet.Sheet;

import unnamed.AssistantDialogSheet;
import unnamed.EnableDialogListener;
import unnamed.SheetBuilder;
import unnamed.SheetLifecycleListener;
import unnamed.SheetParams;
import unnamed.SheetView;

public class EnableAmazonAssistantDialogSheet extends BottomSheet implements View.OnClickListener {
    EnableDialogListener listener;

    public EnableAmazonAssistantDialogSheet(Context context) {
        super(context);
    }

    public EnableAmazonAssistantDialogSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnableAmazonAssistantDialogSheet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SheetBuilder createSheet(EnableDialogListener listener) {
        // Remembers the created sheet so onClosed can tell a sheet that was shown from one that
        // never appeared.
        SheetLifecycleListener callback = new SheetLifecycleListener() {
            private EnableAmazonAssistantDialogSheet created;

            @Override
            public final void onCreated(Sheet sheet) {
                created = (EnableAmazonAssistantDialogSheet) sheet;
                created.listener = listener;
            }

            @Override
            public final void onClosed() {
                if (created != null) {
                    clearListener(created);
                } else if (listener != null) {
                    listener.onCancel();
                }
            }
        };
        // Builds from the sheet layout; creating the view is delegated to AssistantDialogSheet
        // with the same callback.
        return new SheetBuilder(R.layout.enable_amazon_assistant_sheet, callback) {
            @Override
            protected final SheetView create(int id,
                    SheetLifecycleListener listener,
                    SheetParams params) {
                return AssistantDialogSheet.create(id, listener, params);
            }
        };
    }

    /**
     * After a button answer the listener is already null, so closing reports no cancel; otherwise
     * onCancel fires once and later calls do nothing.
     */
    public static void clearListener(EnableAmazonAssistantDialogSheet sheet) {
        if (sheet.listener != null) {
            sheet.listener.onCancel();
            sheet.listener = null;
        }
    }

    /**
     * Every click dismisses the sheet, including clicks on ids not listed here. The first answer
     * clears the listener, so a further tap while the sheet hides reports nothing.
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.amazon_assistant_enable_button:
                listener.onPositive();
                listener = null;
                break;
            case R.id.amazon_assistant_cancel_button:
                listener.onNegative();
                listener = null;
                break;
        }
        dismiss();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both buttons go through onClick, which picks the answer by view id.
        findViewById(R.id.amazon_assistant_enable_button).setOnClickListener(this);
        findViewById(R.id.amazon_assistant_cancel_button).setOnClickListener(this);
    }
}
