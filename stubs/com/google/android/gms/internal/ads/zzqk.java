// Stand-in for Google Mobile Ads' internal native app install ad (INativeAppInstallAd), under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface zzqk extends IInterface {
    zzpw zzjz() throws RemoteException;

    List<Object> getImages() throws RemoteException;

    zzps zzkf() throws RemoteException;

    IObjectWrapper zzka() throws RemoteException;

    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    IInterface getVideoController() throws RemoteException;

    double getStarRating() throws RemoteException;

    String getStore() throws RemoteException;

    String getPrice() throws RemoteException;
}
