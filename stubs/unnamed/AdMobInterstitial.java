// Stand-in for the AdMob SDK's interstitial ad: the AdMob SDK is not rebuilt, so no ad is ever filled.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An AdMob interstitial for one ad unit. Without the SDK a load ends, on the main thread, with
 * the no-fill error, and there is never anything to show.
 */
public final class AdMobInterstitial {
    /** The SDK's no-fill error code. */
    private static final int ERROR_NO_FILL = 3;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListenerAdapter listener;
    private boolean immersive;

    public AdMobInterstitial(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(AdListenerAdapter listener) {
        this.listener = listener;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public void loadAd(AdMobRequest request) {
        handler.post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(ERROR_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
