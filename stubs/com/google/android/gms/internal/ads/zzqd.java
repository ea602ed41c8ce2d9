// Stand-in for Google Mobile Ads' internal native ad view delegate creator (INativeAdViewDelegateCreator), under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzqd extends IInterface {
    IBinder zza(IObjectWrapper context, IObjectWrapper frame, IObjectWrapper overlayFrame, int version) throws RemoteException;
}
