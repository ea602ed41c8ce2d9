package com.opera.android.downloads;

import android.content.Intent;
import android.view.View;

import unnamed.DownloadFileNames;

/**
 * Lets the user pick another folder when the location item is clicked, where the device can.
 */
public final class DownloadConfirmationSheet$15 implements View.OnClickListener {
    final DownloadConfirmationSheet sheet;

    public DownloadConfirmationSheet$15(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = DownloadFileNames.findHandlerIntent();
        if (intent != null) {
            view.getContext().startActivity(intent);
        }
    }
}
