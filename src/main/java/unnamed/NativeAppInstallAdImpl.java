/*
 * Adapts a remote zzqk app-install ad to NativeAppInstallAdBase. The constructor converts the
 * remote image list and icon into NativeAdImageImpl snapshots up front, and wraps the zzkf result
 * as a NativeContentAdImpl. Text fields, star rating and the video controller are instead fetched
 * from the delegate on every call. Each RemoteException is logged and turned into an empty or null
 * result, so none of the getters throws it.
 */
package unnamed;

import android.support.annotation.Keep;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzpw;
import com.google.android.gms.internal.ads.zzpy;
import com.google.android.gms.internal.ads.zzqk;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class NativeAppInstallAdImpl extends NativeAppInstallAdBase {
    private final NativeAdTextSource content;
    private final zzqk delegate;
    /**
     * Filled once in the constructor and returned as is by getImages, so callers share this exact
     * list.
     */
    private final List<NativeAdImage> images = new ArrayList<>();
    private final NativeAdImageImpl mainImage;
    /**
     * There is one wrapper per ad. getVideoController updates it in place rather than replacing
     * it, so callers holding it see later updates.
     */
    private final VideoControllerWrapper videoController = new VideoControllerWrapper();

    public NativeAppInstallAdImpl(zzqk delegate) {
        zzpw image;
        NativeAdTextSource nativeAdTextSource = null;
        this.delegate = delegate;
        try {
            // If getImages throws, or returns a null list, the images list stays empty.
            List<Object> images = this.delegate.getImages();
            if (images != null) {
                for (Object next : images) {
                    // Entries that are not binders are skipped. Each binder becomes the in-process
                    // zzpw or a zzpy proxy, and is then snapshotted as a NativeAdImageImpl.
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
            // zzjz supplies the image that getIcon returns. A null result or a failure leaves the
            // icon null.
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
            // zzkf is called twice, once for the null check and once for the value. If either call
            // fails, content stays null.
            if (this.delegate.zzkf() != null) {
                nativeAdTextSource = new NativeContentAdImpl(this.delegate.zzkf());
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.content = nativeAdTextSource;
    }

    /**
     * Returns the delegate's wrapper object, or null after logging a RemoteException. getWrapper
     * simply forwards to this method.
     */
    private final IObjectWrapper fetchWrapper() {
        try {
            return this.delegate.zzka();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    protected final Object getWrapper() {
        return fetchWrapper();
    }

    @Override
    public final CharSequence getHeadline() {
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
    public final CharSequence getBody() {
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
    public final CharSequence getCallToAction() {
        try {
            return this.delegate.getCallToAction();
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
        // A value of -1.0 means no rating. A RemoteException is mapped to -1.0, and a remote value
        // of exactly -1.0 is also reported as null. For example, 4.5 returns 4.5 and -1.0 returns
        // null.
        if (starRating == -1.0d) {
            return null;
        }
        return Double.valueOf(starRating);
    }

    @Override
    public final CharSequence getStore() {
        try {
            return this.delegate.getStore();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final CharSequence getPrice() {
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
            // The remote getVideoController is called twice. The wrapper is updated only when the
            // remote controller is non-null, so a null result or a failure returns the wrapper
            // with whatever it held before.
            if (this.delegate.getVideoController() != null) {
                this.videoController.setVideoController(this.delegate.getVideoController());
            }
        } catch (RemoteException e) {
            AdLog.error("Exception occurred while getting video controller", e);
        }
        return this.videoController;
    }
}
