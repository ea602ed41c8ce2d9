package com.opera.android.downloads.media;

import android.content.DialogInterface;

import unnamed.ConfirmDialog;
import unnamed.Consumer;
import unnamed.DialogResult;
import unnamed.DownloadChoice;
import unnamed.DownloadDialogEvent;
import unnamed.EventBus;

final class MediaDownloadsFragment$6
        implements
            DialogInterface.OnClickListener {
    final MediaDownloadsFragment outer;
    final ConfirmDialog dialog;
    final Consumer callback;
    final long id;

    MediaDownloadsFragment$6(MediaDownloadsFragment mediadownloadsfragment,
            ConfirmDialog confirmdialog, Consumer consumer, long l) {
        super();
        outer = mediadownloadsfragment;
        dialog = confirmdialog;
        callback = consumer;
        id = l;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialog.dismiss();
        switch (i) {
            case -2 :
                callback.accept(DownloadChoice.SCHEDULE);
                EventBus.post(new DownloadDialogEvent(outer.getBrowserType(), DialogResult.SCHEDULED,
                        id));
                break;
            case -1 :
                callback.accept(DownloadChoice.DOWNLOAD);
                EventBus.post(new DownloadDialogEvent(outer.getBrowserType(), DialogResult.DOWNLOADED,
                        id));
                break;
        }
    }
}
