/*
 * RemoteCreator subclass for the view holder delegate creator. getRemoteCreator returns null for a
 * null binder, the in-process zzqi when queryLocalInterface finds one, and otherwise a zzqj proxy
 * around the binder.
 */
package unnamed;

import android.support.annotation.Keep;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.zzqi;
import com.google.android.gms.internal.ads.zzqj;

@Keep
public final class NativeAdViewHolderDelegateCreator extends RemoteCreator {
    public NativeAdViewHolderDelegateCreator() {
        super("com.google.android.gms.ads.NativeAdViewHolderDelegateCreatorImpl");
    }

    @Override
    protected final Object getRemoteCreator(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
        if (queryLocalInterface instanceof zzqi) {
            return (zzqi) queryLocalInterface;
        }
        return new zzqj(iBinder);
    }
}
