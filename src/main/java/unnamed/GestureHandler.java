/*
 * Pairs the media downloads fragment with the subscriber that closes it. The subscriber field
 * starts null and is assigned from outside.
 */
package unnamed;

import com.opera.android.downloads.media.MediaDownloadsFragment;

/**
 * Holds the subscriber that closes the media downloads list when the page it lists goes away.
 */
public final class GestureHandler {
    final MediaDownloadsFragment fragment;
    public GestureSubscriber subscriber;

    public GestureHandler(MediaDownloadsFragment fragment, byte unused) {
        this.fragment = fragment;
    }
}
