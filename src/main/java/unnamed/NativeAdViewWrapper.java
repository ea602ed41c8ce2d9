/*
 * Wraps an ad view with a binding holder, using the ad-choices holder by default; the
 * package-private constructor lets subclasses supply their own holder.
 */
package unnamed;

import android.view.View;

public class NativeAdViewWrapper extends BaseAdViewWrapper {
    public NativeAdViewWrapper(View view, int i) {
        this(view, new NativeAdChoicesHolder(view, i));
    }

    NativeAdViewWrapper(View view, NativeAdChoicesHolder nativeAdChoicesHolder) {
        super(view, nativeAdChoicesHolder);
    }
}
