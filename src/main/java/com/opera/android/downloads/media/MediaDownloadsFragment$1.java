package com.opera.android.downloads.media;

import android.view.View;
import com.opera.android.R;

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

            case R.id.media_downloads_dialog :
                break;
        }
    }
}
