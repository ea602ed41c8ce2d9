/*
 * Registers a Leanplum action named "Opera Alert" and a callback that shows it as a one-button
 * dialog over the current activity. Its arguments default to the app's label as title, an empty
 * message and the platform's OK text. When no usable activity exists, nothing is shown and the
 * callback returns false.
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
 * Leanplum message template: an alert with a title, a message and a dismiss button, shown over
 * the resumed activity.
 */
public final class OperaAlert {
    private OperaAlert() {
    }

    /**
     * Call once with any context; it is used only to read the application label and a string
     * resource, and is not kept.
     */
    public static void register(Context context) {
        Leanplum.defineAction("Opera Alert", new ActionArgs()
                .with("Title", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .with("Message", "")
                .with("Dismiss text", context.getString(android.R.string.ok)), new ActionCallback() {
            @Override
            public boolean onResponse(ActionContext action) {
                Activity activity = LeanplumActivityHelper.getCurrentActivity();
                // A dialog needs a live window, and a finishing activity is losing its own, so the
                // message is reported as not shown.
                if (activity == null || activity.isFinishing()) {
                    return false;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(action.stringNamed("Title"))
                        .setMessage(action.stringNamed("Message"))
                        .setPositiveButton(action.stringNamed("Dismiss text"), null)
                        .show();
                return true;
            }
        });
    }
}
