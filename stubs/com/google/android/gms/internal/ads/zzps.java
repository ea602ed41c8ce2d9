// Stand-in for Google Mobile Ads' internal native ad text and images source, under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface zzps extends IInterface {
    String getText() throws RemoteException;

    List zzjr() throws RemoteException;
}
