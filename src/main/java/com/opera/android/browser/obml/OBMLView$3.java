/*
 * Receives the file picked for an upload field and hands its path to native for the current
 * document, but only when a file was chosen and the view still has a delegate.
 */
package com.opera.android.browser.obml;

import android.net.Uri;

import unnamed.FileChooserCallback;

final class OBMLView$3 implements FileChooserCallback {
    final OBMLView view;
    final String fieldId;

    OBMLView$3(OBMLView view, String fieldId) {
        this.view = view;
        this.fieldId = fieldId;
    }

    @Override
    public final void onFileChosen(boolean chosen, String path) {
        if (chosen && this.view.delegate != null) {
            String filePath = path != null && path.startsWith("file://") ? Uri.decode(path).substring(7) : path;
            OBMLView.nativeSetFileForUpload(this.view.documentHandle, this.fieldId, filePath);
        }
    }
}
