// Stand-in for Google Mobile Ads' internal native ad view delegate (INativeAdViewDelegate), under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzqa extends IInterface {
    void destroy() throws RemoteException;
}
