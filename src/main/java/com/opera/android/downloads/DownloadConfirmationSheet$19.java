package com.opera.android.downloads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Hands the download's URL to another app chosen by the user, and closes the sheet.
 */
public final class DownloadConfirmationSheet$19 implements View.OnClickListener {
    final DownloadConfirmationSheet sheet;

    public DownloadConfirmationSheet$19(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(sheet.duplicateChecker.download.getUrl()));
        view.getContext().startActivity(Intent.createChooser(intent, null));
        DownloadConfirmationSheet.close(sheet);
    }
}
