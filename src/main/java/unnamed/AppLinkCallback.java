/*
 * Singleton handler for the result of a deferred app link fetch; whatever arrives, it only posts
 * DeepLinkTracker.checkDeferred through ThreadChecker.
 */
package unnamed;

import com.facebook.applinks.a;

/**
 * Told the deferred app link of a first run; once it is in, a stored deferred link is handled.
 */
final class AppLinkCallback implements a.CompletionHandler {
    static final AppLinkCallback instance = new AppLinkCallback();

    private AppLinkCallback() {
    }

    @Override
    public final void onDeferredAppLinkDataFetched(a appLinkData) {
        // The fetched data is not passed on, so the check runs the same whether or not a link came
        // back.
        ThreadChecker.post(DeepLinkTracker::checkDeferred);
    }
}
