// Stand-in for Google Mobile Ads' internal native ad view holder delegate creator (INativeAdViewHolderDelegateCreator), under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface zzqi extends IInterface {
}
