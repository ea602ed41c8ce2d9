// Stand-in for Google Mobile Ads' internal proxy for a remote native ad view delegate creator, under the shrunk name its callers use:
// no ads service runs here, so every call fails with the binder's own RemoteException.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class zzqe implements zzqd {
    private final IBinder remote;

    public zzqe(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public IBinder zza(IObjectWrapper context, IObjectWrapper frame, IObjectWrapper overlayFrame, int version) throws RemoteException {
        // The remote binder is never called, so no delegate binder is ever made here, unlike the
        // SDK's proxy.
        throw new RemoteException("No ads service");
    }
}
