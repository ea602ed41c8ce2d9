package com.opera.android.downloads.media;

import android.content.DialogInterface;

final class MediaDownloadsFragment$3
        implements
            DialogInterface.OnClickListener {
    final Runnable action;

    MediaDownloadsFragment$3(Runnable runnable) {
        super();
        action = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Only the positive button (-1) runs the action. The negative button just closes the
        // dialog.
        dialoginterface.dismiss();
        if (i == -1)
            action.run();
    }
}
