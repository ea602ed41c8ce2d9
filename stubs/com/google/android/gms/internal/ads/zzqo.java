// Stand-in for Google Mobile Ads' internal native content ad (INativeContentAd), under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface zzqo extends IInterface {
    zzpw zzkg() throws RemoteException;

    List<Object> getImages() throws RemoteException;

    zzps zzkf() throws RemoteException;

    IObjectWrapper zzka() throws RemoteException;

    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    IInterface getVideoController() throws RemoteException;

    String getAdvertiser() throws RemoteException;
}
