/*
 * Maps the ad requester's raw string result to an AdLoadCallback outcome. Null is a server error,
 * an empty string is no fill with its flags set to true, and anything else is parsed with the
 * loader's placement as the request.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

final class ImmediateLoadCallback implements ResultCallback {
    private final ImmediateAdLoader owner;
    private final AdLoadCallback callback;

    ImmediateLoadCallback(@NonNull final ImmediateAdLoader owner, @NonNull final AdLoadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onResult(@Nullable final Object o) {
        final ImmediateAdLoader owner = this.owner;
        final AdLoadCallback callback = this.callback;
        final String s = (String) o;
        if (s == null) {
            callback.onAdError(false, "Server error", false);
        }
        else if (TextUtils.isEmpty((CharSequence)s)) {
            callback.onAdError(true, "No fill", true);
        }
        else {
            // The try also covers onAdsLoaded, so an exception thrown by the receiver comes back
            // to it as an ad error with the exception message.
            try {
                callback.onAdsLoaded(AdResponseParser.parse(owner.placement, owner.placement.accessId, s));
            }
            catch (Exception ex) {
                callback.onAdError(false, ex.getMessage(), false);
            }
        }
    }
}
