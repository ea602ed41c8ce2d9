/*
 * Configures and starts the Mintegral SDK once per process. It sets the SDK's privacy authorities,
 * ties the device-id authority to the personalized-ads setting and subscribes to consent changes
 * so that setting stays current. It also creates native ad loaders.
 */
package unnamed;

import android.content.Context;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.opera.android.settings.SettingsManager;

import java.util.Map;

public class MintegralSdkInitializer {
    private static final String tag = MintegralSdkInitializer.class.getSimpleName();
    private final Context context;
    static boolean initialized;
    static int initAttempts;

    public MintegralSdkInitializer(Context context) {
        this.context = context;
    }

    static void onPersonalizedAdsChanged() {
        updateDeviceIdAuthority();
    }

    static void initialize(Context context) {
        if (!initialized) {
            // The flag is set before any SDK call, so later calls return at once even if this one
            // throws.
            initialized = true;
            MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
            Map<String, String> configuration = sdk.getMTGConfigurationMap("YOUR_APP_ID", "YOUR_APP_KEY");
            // only general data is shared; the other authorities stay off
            sdk.setUserPrivateInfoType(context, "authority_general_data", 1);
            sdk.setUserPrivateInfoType(context, "authority_android_id", 0);
            sdk.setUserPrivateInfoType(context, "authority_app_download", 0);
            sdk.setUserPrivateInfoType(context, "authority_applist", 0);
            sdk.setUserPrivateInfoType(context, "authority_app_progress", 0);
            sdk.setUserPrivateInfoType(context, "authority_gps", 0);
            sdk.setUserPrivateInfoType(context, "authority_imei_mac", 0);
            sdk.setUserPrivateInfoType(context, "authority_serial_id", 0);
            // Set before init so the SDK starts with the current consent state.
            updateDeviceIdAuthority();
            // From here on, each change to the personalized-ads preference reruns
            // updateDeviceIdAuthority.
            EventDispatcher.register(new ConsentEventListener());
            configuration.put("applicationID", context.getPackageName());
            sdk.init(configuration, context);
        }
    }

    /**
     * Writes 1 when personalized ads are allowed and 0 otherwise, using the application context
     * rather than a caller's context.
     */
    static void updateDeviceIdAuthority() {
        SettingsManager createLocationHelper = AppServices.createLocationHelper();
        MIntegralSDKFactory.getMIntegralSDK().setUserPrivateInfoType(ServiceLocator.getAppContext(), "authority_device_id", createLocationHelper.getPrivacySettings().isPersonalizedAdsAllowed() ? 1 : 0);
    }

    /**
     * Returns null for every format other than NATIVE, so callers must check the result.
     */
    public final AdLoader2 createNativePresenter(AdRequest adRequest) {
        return adRequest.format == AdFormat.NATIVE ? new MintegralNativeAdLoader(this.context, adRequest) : null;
    }
}
