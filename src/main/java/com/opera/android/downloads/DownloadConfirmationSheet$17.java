package com.opera.android.downloads;

import android.view.View;

/**
 * Hides the size warning once the user has seen it and clicked it.
 */
public final class DownloadConfirmationSheet$17 implements View.OnClickListener {
    final DownloadConfirmationSheet sheet;

    public DownloadConfirmationSheet$17(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        sheet.sizeWarningView.setVisibility(View.GONE);
    }
}
