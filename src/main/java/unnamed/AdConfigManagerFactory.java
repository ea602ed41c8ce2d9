/*
 * Wires the config manager. A ConfigLoader is built from the config's runner, the clock, a request
 * generator over an ad server client, the enabled check and the ads preferences. It is wrapped in
 * a ConfigSource that observes results on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.opera.android.ads.config.AdConfigManager;
import com.opera.android.ads.config.ConfigLoader;
import com.opera.android.ads.config.ConfigSource;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds the ad config manager: loads ask the ads server on the config's runner, and results are
 * delivered on the main thread.
 */
public final class AdConfigManagerFactory {
    private AdConfigManagerFactory() {
    }

    public static AdConfigManager create(Clock clock, AdsConfig adsConfig, DeviceInfo deviceInfo,
            FeedbackStore feedbackStore, ProviderEnabledCheck enabledCheck) {
        ConfigLoader loader = new ConfigLoader(adsConfig.runner, clock,
                new ConfigGenerateRequest(new AdServerClient(), feedbackStore, enabledCheck), enabledCheck,
                ServiceLocator.getSharedPreferences(PrefFiles.ADS));
        // One main-looper handler serves both the scheduler and the manager, so both post to the
        // same queue.
        Handler handler = new Handler(Looper.getMainLooper());
        // Schedulers.from takes an Executor; handler::post fits that shape, so scheduled tasks run
        // on the main thread.
        Scheduler mainThread = Schedulers.from(handler::post);
        return new AdConfigManager(new ConfigSource(loader, mainThread), loader, clock, handler);
    }
}
