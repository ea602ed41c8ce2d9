package com.opera.android.downloads.media;

import unnamed.Consumer;
import unnamed.Download;
import unnamed.DownloadChoice;
import unnamed.ServiceLocator;

final class MediaDownloadsFragment$5
        implements
            Consumer {
    final MediaDownloadsFragment owner;
    final Download item;

    MediaDownloadsFragment$5(MediaDownloadsFragment mediadownloadsfragment,
            Download download) {
        super();
        owner = mediadownloadsfragment;
        item = download;
    }

    @Override
    public final void accept(Object obj) {
        DownloadChoice choice = (DownloadChoice) obj;
        switch (choice) {
            case CANCEL :
                ServiceLocator.getDownloadManager().removeDownload(item);
                break;
            case DOWNLOAD :
                MediaDownloadsFragment.startDownload(owner, item, false);
                break;
            case SCHEDULE :
                MediaDownloadsFragment.startDownload(owner, item, true);
                break;
        }
    }
}
