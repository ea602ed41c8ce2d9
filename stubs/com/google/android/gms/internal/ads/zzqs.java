// Stand-in for Google Mobile Ads' internal native custom template ad (INativeCustomTemplateAd), under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzqs extends IInterface {
    IObjectWrapper zzkh() throws RemoteException;

    boolean zzh(IObjectWrapper mediaView) throws RemoteException;

    String getCustomTemplateId() throws RemoteException;
}
