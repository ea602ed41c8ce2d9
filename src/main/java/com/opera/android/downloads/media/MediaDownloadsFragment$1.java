package com.opera.android.downloads.media;

import android.view.View;

public final class MediaDownloadsFragment$1
        implements
            android.view.View.OnClickListener {
    final MediaDownloadsFragment fragment;

    MediaDownloadsFragment$1(MediaDownloadsFragment mediadownloadsfragment) {
        super();
        fragment = mediadownloadsfragment;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            default :
                fragment.dismiss();
                break;

            case 2131886943 :
                break;
        }
    }
}
