/*
 * Snapshot of a remote zzpw image. The constructor reads the drawable, URI and scale once, and the
 * getters return those cached values without making any further remote calls.
 */
package unnamed;

import android.support.annotation.Keep;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzpw;

@Keep
public final class NativeAdImageImpl extends NativeAdImage {
    private final Drawable drawable;
    private final zzpw imageDelegate;
    private final Uri uri;
    private final double scale;

    public NativeAdImageImpl(zzpw imageDelegate) {
        Uri uri = null;
        this.imageDelegate = imageDelegate;
        Drawable drawable = null;
        // Each value is fetched in its own try block, so one failed call does not stop the others
        // from loading. Failures are logged and leave the defaults of null, null and 1.0.
        try {
            IObjectWrapper wrapper = this.imageDelegate.zzjy();
            // A null wrapper leaves drawable null instead of being unwrapped.
            if (wrapper != null) {
                drawable = (Drawable) ObjectWrapper.unwrap(wrapper);
            }
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.drawable = drawable;
        try {
            uri = this.imageDelegate.getUri();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.uri = uri;
        double scale = 1.0d;
        try {
            scale = this.imageDelegate.getScale();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        this.scale = scale;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }
}
