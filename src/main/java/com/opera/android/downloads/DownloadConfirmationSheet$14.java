package com.opera.android.downloads;

import android.view.View;

/**
 * Starts editing the file name when its item is clicked.
 */
public final class DownloadConfirmationSheet$14 implements View.OnClickListener {
    final DownloadConfirmationSheet sheet;

    public DownloadConfirmationSheet$14(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        DownloadConfirmationSheet.startEditing(sheet);
    }
}
