/*
 * Holds a zzoa reference passed at construction and exposes no methods.
 */
package unnamed;

import android.support.annotation.Keep;

import com.google.android.gms.internal.ads.zzoa;

@Keep
public final class NativeAdHolder {
    private final zzoa nativeAd;

    public NativeAdHolder(zzoa nativeAd) {
        this.nativeAd = nativeAd;
    }
}
