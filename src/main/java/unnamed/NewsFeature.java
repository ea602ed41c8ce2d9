package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * The news feed is offered where the start page shows content and the device can go online.
 */
final class NewsFeature {
    private NewsFeature() {
    }

    static boolean isAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null
                && ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).getBoolean("start_page_content_forced", true);
    }
}
