/*
 * Bus subscriber for finished downloads. If the download that finished is the one the fragment
 * holds, it clears that reference. Either way it then refreshes the list adapter and the empty
 * state.
 */
package unnamed;

import com.opera.android.downloads.media.MediaDownloadsFragment;

/**
 * Keeps the media downloads list in step with finished downloads.
 */
public final class DownloadEventObserver {
    private final MediaDownloadsFragment fragment;

    public DownloadEventObserver(MediaDownloadsFragment fragment, byte unused) {
        this.fragment = fragment;
    }

    @Subscribe
    public final void onDownloadFinished(DownloadFinishedEvent event) {
        // This is an identity comparison, so only the exact same Download object clears the field.
        if (event.download == fragment.download) {
            fragment.download = null;
        }
        MediaDownloadsFragment.getAdapter(fragment).notifyDataSetChanged();
        fragment.updateEmptyState();
    }
}
