package com.opera.android.downloads.media;

import android.content.DialogInterface;

import unnamed.Consumer;
import unnamed.DialogResult;
import unnamed.DownloadChoice;
import unnamed.DownloadDialogEvent;
import unnamed.EventBus;

final class MediaDownloadsFragment$7
        implements
            DialogInterface.OnCancelListener {
    final MediaDownloadsFragment outer;
    final Consumer callback;
    final long id;

    MediaDownloadsFragment$7(MediaDownloadsFragment mediadownloadsfragment,
            Consumer consumer, long l) {
        super();
        outer = mediadownloadsfragment;
        callback = consumer;
        id = l;
    }

    @Override
    public final void onCancel(DialogInterface dialoginterface) {
        callback.accept(DownloadChoice.CANCEL);
        EventBus.post(new DownloadDialogEvent(outer.getBrowserType(), DialogResult.CANCELLED, id));
    }
}
