/*
 * Request handed to the delegate for alert, confirm and prompt dialogs; each answer navigates the
 * view to a URL supplied with the dialog, or does nothing when that URL is null.
 */
package com.opera.android.browser.obml;

import unnamed.ExternalRequest;

final class OBMLView$6 implements ExternalRequest {
    final OBMLView view;
    final String confirmUrl;
    final String cancelUrl;

    OBMLView$6(OBMLView view, String confirmUrl, String cancelUrl) {
        this.view = view;
        this.confirmUrl = confirmUrl;
        this.cancelUrl = cancelUrl;
    }

    @Override
    public final void onCancel() {
        if (this.cancelUrl != null) {
            OBMLView.navigateTo(this.view, this.cancelUrl, this.view.documentHandle, 106);
        }
    }

    @Override
    public final void onConfirm(String input) {
        if (this.confirmUrl != null) {
            String template = this.confirmUrl;
            int indexOf = template.indexOf("%s", 0);
            // The first %s is replaced by the input as is, so "x?q=%s" with "cat" gives "x?q=cat";
            // without %s or input the template is used.
            String url = indexOf >= 0 && input != null ? template.substring(0, indexOf) + input + template.substring(indexOf + 2) : template;
            OBMLView.navigateTo(this.view, url, this.view.documentHandle, 106);
        }
    }

    @Override
    public final boolean isBlocking() {
        return false;
    }
}
