/*
 * Each instance makes its own zzks object when it is built, so no two publisher requests share
 * one.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzks;

/**
 * A publisher banner's request: the AdMob request it was built from, and the SDK's request parcel
 * that the banner view loads.
 */
public class PublisherRequest {
    public final AdMobRequest adMobRequest;
    public final zzks request = new zzks();

    PublisherRequest(AdMobRequest adMobRequest) {
        this.adMobRequest = adMobRequest;
    }
}
