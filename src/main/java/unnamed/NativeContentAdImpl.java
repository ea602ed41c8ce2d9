/*
 * Reads a remote zzps once at construction: the text from getText, and the images listed by zzjr,
 * each turned into a NativeAdImageImpl snapshot. The delegate stays referenced, but nothing here
 * calls it after construction.
 */
package unnamed;

import android.support.annotation.Keep;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzps;
import com.google.android.gms.internal.ads.zzpw;
import com.google.android.gms.internal.ads.zzpy;

import java.util.ArrayList;
import java.util.List;

@Keep
public final class NativeContentAdImpl extends NativeAdTextSource {
    private final List<NativeAdImage> images = new ArrayList<>();
    private final zzps delegate;
    private String text;

    public NativeContentAdImpl(zzps delegate) {
        zzpw image;
        this.delegate = delegate;
        try {
            // On RemoteException the text becomes an empty string, so a failure never leaves text
            // null.
            this.text = this.delegate.getText();
        } catch (RemoteException e) {
            AdLog.error("", e);
            this.text = "";
        }
        try {
            // Entries that are not binders are skipped. Each binder is used directly when it is
            // in-process, or wrapped in a zzpy proxy otherwise. A RemoteException is logged, and
            // images keeps whatever was collected before it.
            for (Object next : delegate.zzjr()) {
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
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }
}
