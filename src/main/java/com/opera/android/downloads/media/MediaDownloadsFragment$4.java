package com.opera.android.downloads.media;

import android.content.Context;

import unnamed.Download;
import unnamed.DownloadAction;
import unnamed.DownloadFileNames;
import unnamed.FilePath;

final class MediaDownloadsFragment$4
        implements
            Runnable {
    final MediaDownloadsFragment outer;
    final String mediaUrl;
    final Download item;
    final String resolvedName;
    final boolean isHidden;
    final Context context;
    final DownloadAction actionType;

    MediaDownloadsFragment$4(MediaDownloadsFragment mediadownloadsfragment,
            String s, Download download, String s1, boolean flag, Context ctx,
            DownloadAction action) {
        super();
        outer = mediadownloadsfragment;
        mediaUrl = s;
        item = download;
        resolvedName = s1;
        isHidden = flag;
        context = ctx;
        actionType = action;
    }

    @Override
    public final void run() {
        String name = DownloadFileNames.guessFileName(mediaUrl, item.getResolvedUrl(),
                item.getMimeType(), false);

        if (!name.equals(resolvedName)) {
            FilePath confirmedPath = DownloadFileNames.resolve(item.file.getParent(), name);
            item.setFile(confirmedPath);
        }

        // Hidden items stop here and stay unstarted.
        if (!isHidden)
            MediaDownloadsFragment.startOrConfirm(outer, context, item, actionType);
    }
}
