// Stand-in for Google Mobile Ads' internal proxy for a remote native ad image, under the shrunk name its callers use:
// no ads service runs here, so every call fails with the binder's own RemoteException.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class zzpy implements zzpw {
    private final IBinder remote;

    public zzpy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public IObjectWrapper zzjy() throws RemoteException {
        // The remote binder is never called; the SDK's proxy sends each call to it with transact.
        throw new RemoteException("No ads service");
    }

    @Override
    public Uri getUri() throws RemoteException {
        throw new RemoteException("No ads service");
    }

    @Override
    public double getScale() throws RemoteException {
        throw new RemoteException("No ads service");
    }
}
