/*
 * Wraps a zzqs remote object as a CustomTemplateAd and keeps one wrapper per binder. getInstance
 * looks up a static WeakHashMap keyed by the delegate's binder while holding the map's lock, and
 * builds a new wrapper only when none is found. The constructor asks the delegate for a Context
 * and, if it gets one, offers the delegate a fresh MediaView, keeping the view only if the
 * delegate accepts it. Remote failures are logged and turn into null results.
 */
package unnamed;

import android.support.annotation.Keep;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzqs;

import java.util.WeakHashMap;

@Keep
public final class CustomTemplateAdImpl implements CustomTemplateAd {
    /**
     * Weak keys let an entry drop once its binder is no longer strongly referenced elsewhere. All
     * access to this map goes through synchronized blocks on the map itself.
     */
    private static WeakHashMap<IBinder, CustomTemplateAdImpl> instances = new WeakHashMap<>();
    public final zzqs delegate;
    private final MediaView mediaView;
    private final VideoControllerWrapper videoController = new VideoControllerWrapper();

    private CustomTemplateAdImpl(zzqs delegate) {
        Context context;
        MediaView mediaView = null;
        this.delegate = delegate;
        try {
            context = (Context) ObjectWrapper.unwrap(this.delegate.zzkh());
        } catch (NullPointerException | RemoteException e) {
            AdLog.error("", e);
            context = null;
        }
        if (context != null) {
            MediaView newView = new MediaView(context);
            try {
                // The boolean returned by zzh decides whether the view is kept. If it returns
                // false or throws RemoteException, mediaView stays null.
                if (this.delegate.zzh(ObjectWrapper.wrap(newView))) {
                    mediaView = newView;
                }
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
            this.mediaView = mediaView;
        } else {
            this.mediaView = null;
        }
    }

    public static CustomTemplateAdImpl getInstance(zzqs delegate) {
        CustomTemplateAdImpl customTemplateAdImpl;
        synchronized (instances) {
            customTemplateAdImpl = instances.get(delegate.asBinder());
            if (customTemplateAdImpl == null) {
                customTemplateAdImpl = new CustomTemplateAdImpl(delegate);
                instances.put(delegate.asBinder(), customTemplateAdImpl);
            }
        }
        return customTemplateAdImpl;
    }

    @Override
    public final String getCustomTemplateId() {
        try {
            return this.delegate.getCustomTemplateId();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }
}
