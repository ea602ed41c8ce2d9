/*
 * Asks the location helper for the start page content on every call; nothing is cached.
 */
package unnamed;

import android.content.Context;

/**
 * The news feed is offered where the start page shows more than the basic content.
 */
final class NewsFeature {
    private NewsFeature() {
    }

    static boolean isAvailable(Context context) {
        return AppServices.createLocationHelper().getStartPageContent() != StartPageContent.BASIC;
    }
}
