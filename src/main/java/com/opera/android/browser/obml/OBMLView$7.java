/*
 * Listener for the HTTP authentication dialog: cancelling stops the view's load, and proceeding
 * fills the user name and password into the submit URL and navigates there. Credentials are
 * URL-encoded, and the remember flag is always sent as 0.
 */
package com.opera.android.browser.obml;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.AuthDialogListener;

final class OBMLView$7 implements AuthDialogListener {
    final OBMLView view;
    final String submitUrl;

    OBMLView$7(OBMLView view, String submitUrl) {
        this.view = view;
        this.submitUrl = submitUrl;
    }

    @Override
    public final void onCancel() {
        this.view.stop();
    }

    @Override
    public final void onProceed(String user, String password) {
        String url = this.submitUrl;
        int userIndex = url.indexOf("auth_user=%s", 0);
        int passwordIndex = url.indexOf("auth_password=%s", 0);
        int rememberIndex = url.indexOf("auth_remember=%d", 0);
        // The URL is only filled in when all three placeholders exist; otherwise the submit URL is
        // opened unchanged.
        if (userIndex >= 0 && passwordIndex >= 0 && rememberIndex >= 0) {
            // Positions of the placeholders after each parameter name
            int userEnd = "auth_user=%s".length() - 2 + userIndex;
            int passwordEnd = "auth_password=%s".length() - 2 + passwordIndex;
            int rememberEnd = "auth_remember=%d".length() - 2 + rememberIndex;
            // The placeholders must appear in the order user, password, remember, since each piece
            // starts two characters after the previous placeholder.
            String beforeUser = url.substring(0, userEnd);
            String beforePassword = url.substring(userEnd + 2, passwordEnd);
            String beforeRemember = url.substring(passwordEnd + 2, rememberEnd);
            String rest = url.substring(rememberEnd + 2, url.length());
            try {
                // For example "a?auth_user=%s&auth_password=%s&auth_remember=%d" with user "a b"
                // and password "p&q" becomes
                // "a?auth_user=a+b&auth_password=p%26q&auth_remember=0".
                url = beforeUser + URLEncoder.encode(user, "UTF-8") + beforePassword
                        + URLEncoder.encode(password, "UTF-8") + beforeRemember + "0" + rest;
            } catch (UnsupportedEncodingException e) {
                // If UTF-8 encoding is unavailable, nothing is navigated.
                return;
            }
        }
        OBMLView.navigateTo(this.view, url, this.view.documentHandle, 113);
    }
}
