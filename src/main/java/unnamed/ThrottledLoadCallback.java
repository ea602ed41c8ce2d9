/*
 * Reports the ad requester's result to the load callback as ImmediateLoadCallback does, and
 * records in the loader whether ads came back, which selects the next throttle wait.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

final class ThrottledLoadCallback implements ResultCallback {
    private final ThrottledAdLoader owner;
    private final AdLoadCallback callback;

    ThrottledLoadCallback(@NonNull final ThrottledAdLoader owner, @NonNull final AdLoadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResult(@Nullable final Object o) {
        final ThrottledAdLoader owner = this.owner;
        final AdLoadCallback callback = this.callback;
        final String s = (String) o;
        if (s == null) {
            // Null and empty results both select the failure wait for the next load.
            callback.onAdError(false, "Server error", false);
            owner.wasLoaded = false;
        }
        else if (TextUtils.isEmpty((CharSequence)s)) {
            callback.onAdError(true, "No fill", true);
            owner.wasLoaded = false;
        }
        else {
            try {
                // The flag is set before parsing and reset if parse or onAdsLoaded throws, so code
                // run inside onAdsLoaded already sees it as true.
                owner.wasLoaded = true;
                callback.onAdsLoaded(AdResponseParser.parse(owner.config, owner.config.accessId, s));
            }
            catch (Exception ex) {
                owner.wasLoaded = false;
                callback.onAdError(false, ex.getMessage(), false);
            }
        }
    }
}
