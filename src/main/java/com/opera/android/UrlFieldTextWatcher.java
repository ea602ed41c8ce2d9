/*
 * Marks the owning URL field as edited on every text change, whatever the change was.
 */
package com.opera.android;

import unnamed.TextWatcherBase;

final class UrlFieldTextWatcher extends TextWatcherBase {
    final UrlField urlField;

    UrlFieldTextWatcher(UrlField urlField) {
        this.urlField = urlField;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        UrlField.markEdited(this.urlField);
    }
}
