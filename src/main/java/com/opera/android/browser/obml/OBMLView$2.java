/*
 * Listener for the select-field dialog: on confirm it passes the chosen indices, with the field
 * id, option values and submit flag captured at creation, to the native setSelectValue for the
 * view's current document. Cancelling changes nothing.
 */
package com.opera.android.browser.obml;

import unnamed.MultiChoiceListener;

final class OBMLView$2 implements MultiChoiceListener {
    final OBMLView view;
    final String fieldId;
    final byte[][] values;
    final boolean submit;

    OBMLView$2(OBMLView view, String fieldId, byte[][] values, boolean submit) {
        this.view = view;
        this.fieldId = fieldId;
        this.values = values;
        this.submit = submit;
    }

    @Override
    public final void onResult(boolean confirmed, int[] selected) {
        if (confirmed) {
            this.view.setSelectValue(this.view.documentHandle, this.fieldId, this.values, selected, this.submit);
        }
    }
}
