/*
 * Adapts a remote zzrr unified ad to UnifiedNativeAdBase, combining the fields of the app-install
 * and content adapters: headline, body, call to action, advertiser, star rating, store and price.
 * It also provides destroy and access to a mediated object. The images, the icon and a
 * NativeContentAdImpl from zzkf are captured in the constructor, and every other value comes from
 * the delegate on each call. RemoteExceptions are logged and mapped to null, empty or unchanged
 * results.
 */
package unnamed;

import android.support.annotation.Keep;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzpw;
import com.google.android.gms.internal.ads.zzpy;
import com.google.android.gms.internal.ads.zzrr;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class UnifiedNativeAdImpl extends UnifiedNativeAdBase {
    private final NativeAdTextSource content;
    private final zzrr delegate;
    /**
     * Populated once by the constructor and returned by reference from getImages.
     */
    private final List<NativeAdImage> images = new ArrayList<>();
    private final NativeAdImageImpl mainImage;
    /**
     * Kept for the life of the ad and refreshed in place by getVideoController.
     */
    private final VideoControllerWrapper videoController = new VideoControllerWrapper();

    public UnifiedNativeAdImpl(zzrr delegate) {
        zzpw image;
        NativeAdTextSource nativeAdTextSource = null;
        this.delegate = delegate;
        try {
            // Images are gathered only from the IBinder entries of a non-null list. Each one is
            // resolved to an in-process zzpw or a zzpy proxy and wrapped in a NativeAdImageImpl.
            // If getImages throws, the list stays empty.
            List<Object> images = this.delegate.getImages();
            if (images != null) {
                for (Object next : images) {
                    if (next instanceof IBinder) {
                        IBinder iBinder = (IBinder) next;
                        if (iBinder != null) {
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                            if (queryLocalInterface instanceof zzpw) {
                                image = (zzpw) queryLocalInterface;
                            } else {
                                image = new zzpy(iBinder);
                            }
                        } else {
                            image = null;
                        }
                    } else {
                        image = null;
                    }
                    if (image != null) {
                        this.images.add(new NativeAdImageImpl(image));
                    }
                }
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        NativeAdImageImpl mainImage;
        try {
            // zzjz provides the icon. A null result or a failure leaves it null.
            zzpw mainImageDelegate = this.delegate.zzjz();
            if (mainImageDelegate != null) {
                mainImage = new NativeAdImageImpl(mainImageDelegate);
            } else {
                mainImage = null;
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
            mainImage = null;
        }
        this.mainImage = mainImage;
        try {
            // There are two zzkf calls: the first checks for null, and the second supplies the
            // value that is wrapped as a NativeContentAdImpl.
            if (this.delegate.zzkf() != null) {
                nativeAdTextSource = new NativeContentAdImpl(this.delegate.zzkf());
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.content = nativeAdTextSource;
    }

    private final IObjectWrapper fetchWrapper() {
        try {
            return this.delegate.zzka();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    /**
     * Unlike the other adapters, these text getters return String. Each makes a fresh delegate
     * call and returns null after logging a failure.
     */
    @Override
    public final String getHeadline() {
        try {
            return this.delegate.getHeadline();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final List<NativeAdImage> getImages() {
        return this.images;
    }

    @Override
    public final String getBody() {
        try {
            return this.delegate.getBody();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final NativeAdImage getIcon() {
        return this.mainImage;
    }

    @Override
    public final String getCallToAction() {
        try {
            return this.delegate.getCallToAction();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final String getAdvertiser() {
        try {
            return this.delegate.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final Double getStarRating() {
        double starRating;
        try {
            starRating = this.delegate.getStarRating();
        } catch (RemoteException e) {
            AdLog.error("", e);
            starRating = -1.0d;
        }
        // A value of -1.0 marks no rating. A failed call is turned into -1.0, so both a failure
        // and a genuine -1.0 from the delegate return null. For example, 3.0 yields a Double of
        // 3.0.
        if (starRating == -1.0d) {
            return null;
        }
        return Double.valueOf(starRating);
    }

    @Override
    public final String getStore() {
        try {
            return this.delegate.getStore();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final String getPrice() {
        try {
            return this.delegate.getPrice();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final VideoControllerWrapper getVideoController() {
        try {
            // The remote getVideoController is called twice. The wrapper changes only when the
            // remote controller is non-null; otherwise the earlier state is returned.
            if (this.delegate.getVideoController() != null) {
                this.videoController.setVideoController(this.delegate.getVideoController());
            }
        } catch (RemoteException e) {
            AdLog.error("Exception occurred while getting video controller", e);
        }
        return this.videoController;
    }

    @Override
    public final void destroy() {
        try {
            // A RemoteException here is logged and swallowed, so destroy never passes it on to the
            // caller.
            this.delegate.destroy();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    protected final Object getWrapper() {
        return fetchWrapper();
    }

    @Override
    public final Object getMediatedObject() {
        // Unwraps the delegate's zzke wrapper into the mediated object. A null wrapper or a
        // RemoteException gives null.
        Object mediatedObject = null;
        try {
            IObjectWrapper wrapper = this.delegate.zzke();
            if (wrapper != null) {
                mediatedObject = ObjectWrapper.unwrap(wrapper);
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        return mediatedObject;
    }
}
