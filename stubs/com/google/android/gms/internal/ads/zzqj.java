// Stand-in for Google Mobile Ads' internal proxy for a remote native ad view holder delegate creator, under the shrunk name its callers use.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzqj implements zzqi {
    private final IBinder remote;

    public zzqj(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
