// Stand-in for Google Mobile Ads' internal proxy for a remote native ad view delegate, under the shrunk name its callers use:
// no ads service runs here, so every call fails with the binder's own RemoteException.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

public final class zzqc implements zzqa {
    private final IBinder remote;

    public zzqc(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void destroy() throws RemoteException {
        // The remote binder is never reached; the SDK's proxy calls it with transact.
        throw new RemoteException("No ads service");
    }
}
