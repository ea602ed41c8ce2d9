package com.opera.android.downloads;

import android.view.View;
import android.view.ViewGroup;

/**
 * Reveals the more-options panel, which starts hidden with no height, and hides the row that
 * revealed it.
 */
public final class DownloadConfirmationSheet$18 implements View.OnClickListener {
    final DownloadConfirmationSheet sheet;

    public DownloadConfirmationSheet$18(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        View frame = sheet.moreOptionsFrame;
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        frame.setLayoutParams(params);
        View panel = ((ViewGroup) frame).getChildAt(0);
        ViewGroup.LayoutParams panelParams = panel.getLayoutParams();
        panelParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        panel.setLayoutParams(panelParams);
        frame.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }
}
