/*
 * Answer to the save-password dialog: on the positive result it saves the URL, form action,
 * credentials and form fields captured when the dialog was built. The save call differs from the
 * one that decided to show the dialog only in its last argument.
 */
package com.opera.android.browser.obml;

import java.util.Map;

import unnamed.DialogResult;
import unnamed.DialogCallback;
import unnamed.PasswordManager;

final class OBMLView$8 implements DialogCallback {
    final OBMLView view;
    final String url;
    final String action;
    final String user;
    final String password;
    final Map fields;

    OBMLView$8(OBMLView view, String url, String action, String user, String password, Map fields) {
        this.view = view;
        this.url = url;
        this.action = action;
        this.user = user;
        this.password = password;
        this.fields = fields;
    }

    @Override
    public final void onResult(int result) {
        if (result == DialogResult.POSITIVE) {
            PasswordManager.savePassword(this.url, this.action, this.user, this.password, this.fields, true, false);
        }
    }
}
