/*
 * Creates a loader for each ad format and holds helpers the loaders share: a request builder that
 * honours the privacy setting, an error reporter that maps result codes to messages, and a counter
 * that numbers loaded ads. createLoader runs the ad SDK initialisation once per process, then
 * picks the loader by format. Two static flags make the one-time steps apply across all factory
 * instances.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Arrays;

public final class AdLoaderFactory {

    private static boolean initialized;

    private static boolean nativeViewInitialized;

    /**
     * Each loader pre-increments this when an ad loads, so the first loaded ad gets 1.
     */
    static int requestCount;

    private final Context context;

    private final ActivityHolder adSettings;

    public AdLoaderFactory(Context context, ActivityHolder adSettings) {
        this.context = context;
        this.adSettings = adSettings;
    }

    static Bundle createNonPersonalizedExtras() {
        Bundle bundle = new Bundle();
        // Added as AdMob adapter network extras when personalised ads are not allowed.
        bundle.putString("npa", "1");
        return bundle;
    }

    static void reportError(AdLoadCallback callback, int errorCode) {
        // Codes 0, 2 and 3 count as retriable, and only 3 as no fill. Example: code 2 gives
        // "network error", retriable, not no fill. Code 7 falls to the default and gives "error
        // code: 7", not retriable.
        boolean retriable = Arrays.asList(3, 2, 0).contains(errorCode);
        boolean noFill = errorCode == 3;
        String errorMessage;
        switch (errorCode) {
            case -101:
                errorMessage = "missing property";
                break;
            case 0:
                errorMessage = "internal error";
                break;
            case 1:
                errorMessage = "invalid request";
                break;
            case 2:
                errorMessage = "network error";
                break;
            case 3:
                errorMessage = "no fill";
                break;
            default:
                errorMessage = "error code: " + errorCode;
                break;
        }
        callback.onAdError(noFill, errorMessage, retriable);
    }

    static AdMobRequest buildAdRequest() {
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        // With the test-ads flag on, the device id stored in the ads preferences is added as a
        // test device.
        if (UseAdMobTestAds.flagValue) {
            SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.ADS);
            String deviceId = prefs.getString("ADMOB_TEST_DEVICE_ID", "");
            requestBuilder.addTestDevice(deviceId);
        }
        // If personalised ads are allowed, the plain request is built; otherwise the same request
        // also carries the non-personalised extras.
        return AppServices.createLocationHelper().getPrivacySettings().allowsPersonalizedAds()
                ? requestBuilder.build()
                : requestBuilder.addNetworkExtrasBundle(
                        AdMobAdapter.class, createNonPersonalizedExtras()).build();
    }

    public AdLoader2 createLoader(LoadOptions request) {
        AdLoader2 loader = null;
        AdFormat format = request.format;
        Context context = this.context;
        String appId = "ADMOB_APP_ID";
        // Only the first call initialises the SDK; later calls go straight to the format switch.
        if (!initialized) {
            initialized = true;
            if (!TextUtils.isEmpty(appId)) {
                AdInitializer.initialize(context, appId);
            } else {
                AdInitializer.initialize(context, null);
            }
        }
        // A format without a case leaves loader null. A null format throws NullPointerException at
        // the switch.
        switch (format) {
            case BANNER_SMALL:
            case BANNER_MEDIUM:
                loader = new BannerAdLoader(this.context, request);
                break;
            case NATIVE:
                {
                    Context scope = this.context;
                    // One-time step: builds a native ad view and calls destroy through it, logging
                    // a RemoteException instead of propagating it.
                    if (!nativeViewInitialized) {
                        nativeViewInitialized = true;
                        UnifiedNativeAdView scope2 = new UnifiedNativeAdView(scope);
                        try {
                            scope2.a.destroy();
                        } catch (RemoteException e) {
                            AdLog.error("Unable to destroy native ad view", e);
                        }
                    }
                    loader = new AdMobInterstitialLoader(this.context, request);
                    break;
                }
            case INTERSTITIAL:
                loader = new InterstitialAdLoader(this.context, request);
                break;
            case REWARDED_VIDEO:
                // Only this loader also receives the activity holder.
                loader = new ActivityInterstitialLoader(this.context, request, adSettings);
                break;
            default:
                break;
        }
        return loader;
    }
}
