/*
 * Download callback for a video creative. It keeps the shared Creative's loading flags in step
 * with the download as it starts, succeeds or fails. On success it also records the local file and
 * sends each tracking URL, after filling its macros, through the ResourceLoader as a VIDEO_LOAD
 * request.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.ad.entity.Macros;

import java.util.Iterator;
import java.util.List;

final class VideoTrackingListener implements DownloadCallback {
    final ResourceLoader callback;
    final Creative creative;
    final List trackingUrls;

    VideoTrackingListener(ResourceLoader resourceLoader, Creative videoCreative, List<String> urls) {
        callback = resourceLoader;
        creative = videoCreative;
        trackingUrls = urls;
    }

    @Override
    public final void onVideoStarted() {
        creative.videoLoading = true;
    }

    /**
     * Each URL gets a fresh Macros built from the value DeviceInfo.getNetworkType returns for the
     * file, plus "unknown" and three -1 values, and then goes through processTrackingUrl. URLs
     * that end up empty are skipped, while videoLoadTracked is set whenever the list is non-empty,
     * even if nothing was sent.
     */
    @Override
    public final void onVideoLoaded(String file) {
        creative.localPath = file;
        creative.videoLoading = false;

        if (trackingUrls != null && !trackingUrls.isEmpty()) {
            int networkType = DeviceInfo.getNetworkType(file);
            for (Iterator iterator = trackingUrls.iterator(); iterator.hasNext(); ) {
                String string = MacroUtils.replaceMacros((String) iterator.next(), new Macros(networkType, "unknown", -1, -1, -1));
                string = UrlProcessor.getInstance().processTrackingUrl(string);
                if (!TextUtils.isEmpty(string))
                    callback.loadText(string, TextCallback.VIDEO_LOAD);
            }
            creative.videoLoadTracked = true;
        }
    }

    @Override
    public final void onVideoFailed() {
        // Loading is cleared here too, so the creative never stays marked as loading after a
        // failure.
        creative.videoLoadFailed = true;
        creative.videoLoading = false;
    }
}
