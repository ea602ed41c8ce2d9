/*
 * Registers "Opera Confirm" the same way as the alert template, but with two buttons whose texts
 * default to the platform's yes and no. The callback shows the dialog over the current activity
 * and returns false when none is usable. Both buttons only dismiss the dialog, so Leanplum is not
 * told which one was pressed.
 */
package com.leanplum.messagetemplates;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.callbacks.ActionCallback;

/**
 * Leanplum message template: a confirmation with a title, a message, and accept and cancel
 * buttons, shown over the resumed activity.
 */
public final class OperaConfirm {
    private OperaConfirm() {
    }

    public static void register(Context context) {
        Leanplum.defineAction("Opera Confirm", new ActionArgs()
                .with("Title", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .with("Message", "")
                .with("Accept text", context.getString(android.R.string.yes))
                .with("Cancel text", context.getString(android.R.string.no)), new ActionCallback() {
            @Override
            public boolean onResponse(ActionContext action) {
                Activity activity = LeanplumActivityHelper.getCurrentActivity();
                // Without a live, non-finishing activity no dialog can be shown, and returning
                // false tells Leanplum so.
                if (activity == null || activity.isFinishing()) {
                    return false;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(action.stringNamed("Title"))
                        .setMessage(action.stringNamed("Message"))
                        .setPositiveButton(action.stringNamed("Accept text"), null)
                        .setNegativeButton(action.stringNamed("Cancel text"), null)
                        .show();
                // True means only that the dialog was shown, not that the user accepted it.
                return true;
            }
        });
    }
}
