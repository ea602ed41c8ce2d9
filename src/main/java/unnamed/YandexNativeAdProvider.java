/*
 * Ad loader for one placement, backed by the native ads SDK. While YandexAds.initialized is false,
 * the constructor marks it and then does one-time setup. That setup enables the metrics service
 * components, activates metrics with location, app and crash collection switched off, and disables
 * ad logging. load builds a loader configuration for the placement's ad unit and attaches an
 * AdLoadListener bound to the caller's callback. It then builds a request that carries a coarsened
 * last-known location, cached per instance.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import com.android.patch.RemoveAds;
import com.yandex.metrica.ConfigurationService;
import com.yandex.metrica.MetricaEventHandler;
import com.yandex.metrica.MetricaService;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.MobileAds;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration;

final class YandexNativeAdProvider implements AdLoader2
{
    final AdPlacement host;
    private final Context context;

    private Location lastLocation;
    /**
     * Shared by every load of this provider; its callbacks do nothing.
     */
    private final NativeAdEventListener eventListener = new EmptyAdEventListener(this);

    YandexNativeAdProvider(Context context, AdPlacement host)
    {
        this.context = context;
        this.host = host;
        if (!YandexAds.initialized)
        {
            // Marked before the setup runs, so a later instance skips it.
            YandexAds.markInitialized();
            PackageManager packageManager = this.context.getPackageManager();
            enableComponent(packageManager, MetricaService.class);
            enableComponent(packageManager, ConfigurationService.class);
            enableComponent(packageManager, MetricaEventHandler.class);
            YandexMetrica.activate(this.context, YandexMetricaConfig.newConfigBuilder("YOUR_YANDEX_METRICA_API_KEY").withInstalledAppCollecting(false).withLocationTracking(false).withCrashReporting(false).withNativeCrashReporting(false).build());
            MobileAds.enableLogging(false);
        }
    }

    private void enableComponent(PackageManager packageManager, Class<?> clazz)
    {
        ComponentName componentName = new ComponentName(context, clazz);
        // 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED. A component is changed only when it
        // is not already enabled; for example, the default state 0 is switched to enabled.
        if (packageManager.getComponentEnabledSetting(componentName) != 1)
        {
            // DONT_KILL_APP keeps the running app alive while the component state changes.
            packageManager.setComponentEnabledSetting(componentName, 1, PackageManager.DONT_KILL_APP);
        }
    }

    @Override
    public final void load(AdLoadCallback adLoadCallback)
    {
        NativeAdLoaderConfiguration nativeAdLoaderConfiguration = new NativeAdLoaderConfiguration.Builder(host.adUnitId, true).setImageSizes("medium").build();
        NativeAdLoader nativeAdLoader = new NativeAdLoader(context, nativeAdLoaderConfiguration);

        nativeAdLoader.setNativeAdLoadListener(new AdLoadListener(this, adLoadCallback));
        AdRequest.Builder builder = AdRequest.builder();
        // The location is fetched once per provider. After a non-null result, later loads reuse
        // the same object without fetching again.
        if (lastLocation == null)
        {
            lastLocation = ServiceLocator.getLocationProvider().getLastLocation();
            if (lastLocation != null)
            {
                // Each coordinate is floored to one decimal place, so 55.7568 becomes 55.7 and
                // -37.81 becomes -37.9. Accuracy is then set to 1.
                lastLocation.setAltitude(Math.floor(lastLocation.getAltitude() * 10D) / 10D);
                lastLocation.setLatitude(Math.floor(lastLocation.getLatitude() * 10D) / 10D);
                lastLocation.setLongitude(Math.floor(lastLocation.getLongitude() * 10D)/ 10D);
                lastLocation.setAccuracy(1F);
            }
        }
        if (lastLocation != null)
        {
            builder.withLocation(lastLocation);
        }
        builder.build();
        RemoveAds.Zero();
    }

    @Override
    public final int getPriority()
    {
        return 1;
    }

    @Override
    public final boolean isLoading()
    {
        return true;
    }
}
