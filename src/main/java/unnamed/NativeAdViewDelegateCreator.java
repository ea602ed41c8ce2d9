/*
 * Gets remote view delegates through the RemoteCreator base class, which is given the
 * implementation class name. getRemoteCreator turns the creator binder into a zzqd.
 * createNativeAdViewDelegate wraps a context and two frame layouts, asks that creator for a
 * delegate binder, and converts the result into a zzqa. Any RemoteException or
 * RemoteCreatorException yields null instead of propagating.
 */
package unnamed;

import android.support.annotation.Keep;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzqa;
import com.google.android.gms.internal.ads.zzqc;
import com.google.android.gms.internal.ads.zzqd;
import com.google.android.gms.internal.ads.zzqe;

@Keep
public final class NativeAdViewDelegateCreator extends RemoteCreator {
    public NativeAdViewDelegateCreator() {
        super("com.google.android.gms.ads.NativeAdViewDelegateCreatorImpl");
    }

    public final zzqa createNativeAdViewDelegate(Context context, FrameLayout frameLayout, FrameLayout secondFrameLayout) {
        zzqa viewDelegate;
        try {
            IObjectWrapper contextWrapper = ObjectWrapper.wrap(context);
            IObjectWrapper frameLayoutWrapper = ObjectWrapper.wrap(frameLayout);
            IObjectWrapper secondFrameLayoutWrapper = ObjectWrapper.wrap(secondFrameLayout);
            IBinder binder = ((zzqd) getRemoteCreatorInstance(context)).zza(contextWrapper, frameLayoutWrapper, secondFrameLayoutWrapper, 12451000);
            // If the creator returns a null binder, no delegate is built and the method returns
            // null.
            if (binder == null) {
                viewDelegate = null;
            } else {
                // queryLocalInterface returns the object itself when it lives in this process, so
                // it is used directly. Otherwise a zzqc proxy is built around the binder.
                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
                if (queryLocalInterface instanceof zzqa) {
                    viewDelegate = (zzqa) queryLocalInterface;
                } else {
                    viewDelegate = new zzqc(binder);
                }
            }
        } catch (RemoteException | RemoteCreatorException e) {
            viewDelegate = null;
        }
        return viewDelegate;
    }

    @Override
    protected final Object getRemoteCreator(IBinder iBinder) {
        // A null binder gives null. The same local-or-proxy choice returns either the in-process
        // zzqd or a zzqe proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
        if (queryLocalInterface instanceof zzqd) {
            return (zzqd) queryLocalInterface;
        }
        return new zzqe(iBinder);
    }
}
