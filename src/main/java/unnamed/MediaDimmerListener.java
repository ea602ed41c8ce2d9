/*
 * A dimmer click listener bound to one media downloads fragment; any click, whichever dimmer sent
 * it, closes that fragment.
 */
package unnamed;

import com.opera.android.Dimmer;
import com.opera.android.downloads.media.MediaDownloadsFragment;

/**
 * A tap on the dimmed page behind the media downloads list closes it.
 */
public final class MediaDimmerListener implements DimmerListener {
    private final MediaDownloadsFragment fragment;

    public MediaDimmerListener(MediaDownloadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDimmerClick(Dimmer dimmer) {
        fragment.close();
    }
}
