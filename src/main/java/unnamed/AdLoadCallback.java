/*
 * Receives loader results as a list. onAdLoaded wraps a single ad into a one-element list, so
 * subclasses handle only the list form.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class AdLoadCallback {
    public final void onAdLoaded(AdItem ad) {
        onAdsLoaded(Collections.singletonList(ad));
    }

    public abstract void onAdsLoaded(List<AdItem> ads);

    public abstract void onAdError(boolean flag, String message, boolean otherFlag);
}
