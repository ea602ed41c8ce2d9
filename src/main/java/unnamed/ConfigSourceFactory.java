/*
 * Serves as the body of an RxJava Single. On each subscription it collects the device facts into a
 * DeviceConfig and passes them to a ConfigRequestCallback for the loader's config URL. It then
 * links the callback's answer to the emitter. A non-null response makes the Single succeed, and a
 * null response fails it with an IOException that names the URL.
 */
package unnamed;

import android.content.Context;

import com.opera.android.ads.config.ConfigLoader;

import java.io.IOException;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Asks the ads server for a config with this device's facts and emits its answer, or an error
 * when the request fails.
 */
public final class ConfigSourceFactory implements SingleOnSubscribe<String> {
    private final ConfigLoader loader;

    public ConfigSourceFactory(ConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        // Read once per subscription, so the success path and the error message both use the
        // request that this subscription sent.
        ConfigGenerateRequest request = loader.request;
        Consumer<String> handler = response -> {
            if (response != null) {
                emitter.onSuccess(response);
            } else {
                emitter.onError(new IOException("Ad config request failed: " + request.configUrl));
            }
        };
        Context context = ServiceLocator.getAppContext();
        // The facts are gathered again on each subscribe, so a resubscribed Single sends the
        // current values.
        DeviceConfig deviceConfig = new DeviceConfig("android", DeviceInfo.getOsVersion(), null,
                DeviceInfo.getHashedAndroidId(context), NetworkUtils.getPackageInfo(context).firstInstallTime,
                DeviceInfo.getPackageName(context), DeviceInfo.getCountryCode(), DeviceInfo.getAppVersion(context),
                NetworkUtils.getVersionCode(context));
        // Each subscription creates its own callback, and only that callback's handler can
        // complete this Single's emitter.
        new ConfigRequestCallback(request, handler, request.configUrl).accept(deviceConfig);
    }
}
