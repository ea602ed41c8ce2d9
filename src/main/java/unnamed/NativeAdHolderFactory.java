/*
 * Wraps a NativeAdHolder2, built from the same item view, ad holder and image size, in
 * NativeAdHolderWrapper.
 */
package unnamed;

import android.view.View;

public final class NativeAdHolderFactory extends NativeAdHolderWrapper {

    public NativeAdHolderFactory(
            View itemView, UnifiedNativeAdHolder adHolder, int imageSize) {
        super(itemView, new NativeAdHolder2(itemView, adHolder, imageSize));
    }
}
