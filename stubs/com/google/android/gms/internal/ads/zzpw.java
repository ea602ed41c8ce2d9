// Stand-in for Google Mobile Ads' internal native ad image (INativeAdImage), under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzpw extends IInterface {
    IObjectWrapper zzjy() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;
}
