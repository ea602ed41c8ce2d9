package com.opera.android.downloads;

import android.content.Intent;
import android.view.View;

/**
 * Starts the external handler that was found for the download.
 */
public final class DownloadConfirmationSheet$2 implements View.OnClickListener {
    final DownloadConfirmationSheet sheet;
    final Intent intent;

    public DownloadConfirmationSheet$2(DownloadConfirmationSheet sheet, Intent intent) {
        this.sheet = sheet;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        view.getContext().startActivity(intent);
    }
}
