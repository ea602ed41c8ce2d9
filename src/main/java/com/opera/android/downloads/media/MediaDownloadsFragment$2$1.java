package com.opera.android.downloads.media;

final class MediaDownloadsFragment$2$1
        implements
            Runnable {
    final MediaDownloadsFragment$2 owner;

    MediaDownloadsFragment$2$1(MediaDownloadsFragment$2 mediadownloadsfragment$2) {
        super();
        owner = mediadownloadsfragment$2;
    }

    @Override
    public final void run() {
        this.owner.fragment.dismiss();
    }
}
