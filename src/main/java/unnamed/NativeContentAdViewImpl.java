/*
 * Adapts a remote zzqo content ad to NativeContentAdBase in the same way as the app-install
 * adapter. The images, the icon (from zzkg) and a NativeContentAdImpl built from zzkf are captured
 * once in the constructor. Headline, body, call to action, advertiser and the video controller are
 * queried on every call. Remote failures are logged and yield null, an empty image list or an
 * unchanged video wrapper.
 */
package unnamed;

import android.support.annotation.Keep;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzpw;
import com.google.android.gms.internal.ads.zzpy;
import com.google.android.gms.internal.ads.zzqo;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class NativeContentAdViewImpl extends NativeContentAdBase {
    private final NativeAdTextSource content;
    private final zzqo delegate;
    /**
     * Built only in the constructor. getImages hands out this same list instance.
     */
    private final List<NativeAdImage> images = new ArrayList<>();
    private final NativeAdImageImpl mainImage;
    private final VideoControllerWrapper videoController = new VideoControllerWrapper();

    public NativeContentAdViewImpl(zzqo delegate) {
        zzpw image;
        NativeAdTextSource nativeAdTextSource = null;
        this.delegate = delegate;
        try {
            // A null list, or a RemoteException from getImages, leaves images empty.
            List<Object> images = this.delegate.getImages();
            if (images != null) {
                for (Object next : images) {
                    // Only IBinder entries are kept. Each becomes the in-process zzpw from
                    // queryLocalInterface, or a zzpy proxy, before NativeAdImageImpl snapshots it.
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
            // The icon comes from zzkg here, not zzjz. A null result or a failure leaves getIcon
            // returning null.
            zzpw mainImageDelegate = this.delegate.zzkg();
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
            // zzkf is invoked twice, and both calls must succeed for content to be set; otherwise
            // it stays null.
            if (this.delegate.zzkf() != null) {
                nativeAdTextSource = new NativeContentAdImpl(this.delegate.zzkf());
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.content = nativeAdTextSource;
    }

    /**
     * Returns null on RemoteException. getWrapper passes this result to the base class.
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

    /**
     * Headline, body, call to action and advertiser are not cached. Each call asks the delegate
     * again and returns null after logging a failure.
     */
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
    public final CharSequence getAdvertiser() {
        try {
            return this.delegate.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.error("", e);
            return null;
        }
    }

    @Override
    public final VideoControllerWrapper getVideoController() {
        try {
            // The remote controller is requested twice. The shared wrapper is updated only when
            // that controller is non-null, and the same wrapper instance is returned in every
            // case.
            if (this.delegate.getVideoController() != null) {
                this.videoController.setVideoController(this.delegate.getVideoController());
            }
        } catch (RemoteException e) {
            AdLog.error("Exception occurred while getting video controller", e);
        }
        return this.videoController;
    }
}
