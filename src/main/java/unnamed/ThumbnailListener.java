/*
 * Listeners implement onThumbnailsLoaded to hear that no thumbnail load is left. onResult is a
 * static hook that hands a notification and its thumbnail path on to be shown.
 */
package unnamed;

import com.opera.android.notifications.FacebookNotifications;

/**
 * Told when thumbnails have been loaded. The Facebook thumbnail downloader also reports here the
 * thumbnail file of each notification, which then shows with it; an empty path means none is
 * available.
 */
public interface ThumbnailListener {
    void onThumbnailsLoaded();

    static void onResult(String notification, String path) {
        FacebookNotifications.show(ServiceLocator.getAppContext(), notification, path);
    }
}
